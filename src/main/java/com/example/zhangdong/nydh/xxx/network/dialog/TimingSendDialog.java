/*
 * Lets the user pick a date and a time for a timed send, then hands the combined "yyyy-MM-dd
 * HH:mm:ss" string to a ManualInputListener. The constructor builds the view and the AlertDialog
 * once, so show, isShowing and dismiss can be called any time after construction. Both labels
 * start from the values held in DataSaveUtil. Each pick is saved back there at once, so a choice
 * is kept even if the dialog is then closed. The confirm button runs submit, which checks the time
 * before dismissing and calling onComplete.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.DialogTimingSendBinding;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 定时发送对话框
 */
public class TimingSendDialog {
    private Context context;
    private AlertDialog alertDialog;
    private DialogTimingSendBinding binding;
    /**
     * May be null: then closing still dismisses, but confirming neither dismisses nor reports
     * anything.
     */
    private ManualInputListener manualInputListener;

    /**
     * 定时发送对话框构造方法
     */
    public TimingSendDialog(Context context, ManualInputListener manualInputListener) {
        this.context = context;
        this.manualInputListener = manualInputListener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_timing_send, null, false);

        //  日期
        binding.date.setText(DataSaveUtil.getInstance().getTimingSendDate());
        // The date picker opens on the date currently shown. A selection updates both the label
        // and the stored value.
        binding.dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context);
                dateTimePickerDialog.setMaxDay(3);
                dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                    @Override
                    public void onSelector(String val) {
                        binding.date.setText(val);
                        DataSaveUtil.getInstance().saveTimingSendDate(val);
                    }
                });
                dateTimePickerDialog.show(binding.date.getText().toString());
            }
        });

        //  时间
        binding.time.setText(DataSaveUtil.getInstance().getTimingSendTime());
        binding.timeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] times = DataSaveUtil.getInstance().getTimingSendTime().split(":");
                // The picker is seeded from the stored time, which must be "HH:mm"; without a
                // colon, times[1] throws. The callback zero-pads both fields, so hour 8 and minute
                // 5 give "08:05", the form submit appends ":00" to. The last argument selects
                // 24-hour mode.
                TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        //  00:00
                        String time = (hourOfDay < 10 ? ("0" + hourOfDay) : hourOfDay) + ":" + (minute < 10 ? ("0" + minute) : minute);
                        binding.time.setText(time);
                        DataSaveUtil.getInstance().saveTimingSendTime(time);
                    }
                }, Integer.parseInt(times[0]), Integer.parseInt(times[1]), true);
                timePickerDialog.show();
            }
        });

        // Close reports onClose before dismissing.
        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (manualInputListener != null) manualInputListener.onClose();
                dismiss();
            }
        });
        binding.define.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        // setCancelable(false) and setCanceledOnTouchOutside(false) keep the dialog open until the
        // close button or a valid submit dismisses it.
        alertDialog = new AlertDialog.Builder(context)
                .setTitle("请选择发送时间")
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 提交
     */
    private void submit() {
        try {
            // Appending ":00" turns "08:05" into "08:05:00" so the string fits the pattern parsed
            // below. The date label must already be yyyy-MM-dd, or parsing fails into the toast in
            // the catch.
            String sendTime = binding.date.getText().toString() + " " + binding.time.getText().toString() + ":00";
            //  获取发送时间
            long sendTimeLong = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(sendTime).getTime();

            // The time must be more than one minute ahead. Anything up to now plus 60,000 ms is
            // rejected with a toast and the dialog stays open.
            if (sendTimeLong <= System.currentTimeMillis() + 60 * 1000) {
                MyToast.showToastLong(context, "发送时间不能小于当前时间");
                return;
            }

            // Dismisses before calling onComplete, and passes the text string rather than the
            // parsed milliseconds.
            if (manualInputListener != null) {
                dismiss();
                manualInputListener.onComplete(sendTime);
            }
        } catch (ParseException e) {
            MyToast.showToastLong(context, "发送时间错误");
        }
    }

    /**
     * Both show and dismiss are guarded by isShowing, so repeated calls do nothing extra.
     */
    public void show() {
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    /**
     * 手动输入接口
     */
    public interface ManualInputListener {

        void onClose();

        void onComplete(String sendTime);
    }

}
