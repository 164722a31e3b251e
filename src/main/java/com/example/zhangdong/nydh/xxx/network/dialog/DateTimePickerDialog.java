/*
 * Shows a date picker inside an AlertDialog and reports the chosen day as a "yyyy-MM-dd" string.
 * The constructor builds the dialog and sets the picker's range. Callers may then narrow the range
 * with setMinDay/setMaxDay and set a listener before calling show. show seeds both the picker and
 * dateTime, onDateChanged keeps dateTime in step with the picker, and the confirm button hands
 * dateTime to the listener. getDate reads the same shared string.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.google.zxing.client.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimePickerDialog implements DatePicker.OnDateChangedListener{
    private Context context;
    private AlertDialog dialog;
    private DatePicker datePicker;

    /**
     * Holds the last day shown or picked, formatted "yyyy-MM-dd". It stays empty until the first
     * show.
     */
    String dateTime="";

    private DateSelectListener dateSelectListener;

    public DateTimePickerDialog(Context context){
        this.context=context;
        View dialogView= LayoutInflater.from(context)
                .inflate(R.layout.dialog_data_time_selector,null,false);

        datePicker= dialogView.findViewById(R.id.datePicker);
        Calendar calendar=Calendar.getInstance();

        // The maximum is one day after the current moment, so tomorrow can be picked.
        calendar.add(Calendar.DATE,+1);
        datePicker.setMaxDate(calendar.getTime().getTime());

        // This subtracts from the already advanced calendar, so the minimum lands 179 days before
        // today rather than 180.
        calendar.add(Calendar.DATE,-180);
        datePicker.setMinDate(calendar.getTime().getTime());

        dialog=new AlertDialog.Builder(context)
                .setView(dialogView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With no listener set, confirming just closes the dialog.
                        if (dateSelectListener!=null){
                            dateSelectListener.onSelector(dateTime);
                        }
                    }
                })
                .setNegativeButton("取消",null)
                .create();

    }

    /**
     * Replaces the constructor's minimum with the given instant's milliseconds.
     */
    public void setMinDay(Date date1){
        datePicker.setMinDate(date1.getTime());
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    /**
     * k counts days from now, for example k=0 for today or k=3 for three days ahead; Calendar.add
     * also accepts negative k.
     */
    public void setMaxDay(int k){
        Calendar calendar=Calendar.getInstance();
        calendar.add(Calendar.DATE,k);
        datePicker.setMaxDate(calendar.getTime().getTime());
    }

    /**
     * 下拉框默认的时间
     * @param initDate 格式：yyyy-MM-dd
     */
    public void show(String initDate){
        // A dialog that is already visible is left alone, so the picker is not re-initialised
        // under the user.
        if (dialog!=null&&!dialog.isShowing()){
            Calendar calendar=Calendar.getInstance();
            SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            // A null or empty argument keeps the current time; a string that fails to parse only
            // prints a trace and also falls back to now.
            if (initDate!=null&&initDate.length()>0){
                try {
                    calendar.setTime(simpleDateFormat.parse(initDate));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            // Set before any change and read back from the picker after init, so confirming an
            // untouched picker returns the day it shows.
            dateTime=simpleDateFormat.format(calendar.getTime());

            // Calendar and DatePicker both count months from 0, so the month passes through
            // unchanged. Passing this registers onDateChanged.
            datePicker.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH),this);
            calendar.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
            dateTime=simpleDateFormat.format(calendar.getTime());
            dialog.show();
        }
    }

    public void show(){
        show(null);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The callback arguments are not used; the day is read from the picker itself, as show
        // does.
        Calendar calendar=Calendar.getInstance();
        calendar.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateTime=simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Returns the shared string, so its value depends on whether show or a date change ran last.
     */
    public String getDate() {
        return dateTime;
    }

    public void setDateSelectListener(DateSelectListener listener){
        this.dateSelectListener=listener;
    }

    public interface DateSelectListener{
        void onSelector(String dateTime);
    }
}
