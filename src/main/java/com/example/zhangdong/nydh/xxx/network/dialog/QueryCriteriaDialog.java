/*
 * Builds a top-anchored search dialog for notifications that can search by phone, bill code,
 * pick-up code or SMS status, and hands a filled QueryCriteria to the caller's QueryListener. The
 * tab listener swaps in a fresh QueryCriteria on each tab change and shows only that tab's input.
 * The time spinner fills the start and end date fields, and the date picker writes to whichever
 * field was last opened, as tracked by isStart. ViewClick, wired through data binding and the
 * keyboard action listener, checks the active tab's input and the date range before calling
 * onQuery. Scanning goes through CaptureActivity, so the hosting Activity must pass the scanned
 * text back into onScanResult.
 */
package com.example.zhangdong.nydh.xxx.network.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.DialogQueryCriteriaBinding;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.google.zxing.client.android.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 查询条件对话框
 */
public class QueryCriteriaDialog {
    private Context context;
    private AlertDialog dialog;
    private DialogQueryCriteriaBinding binding;
    private QueryListener queryListener;
    private QueryCriteria queryCriteria;
    private DateTimePickerDialog dateTimePickerDialog;
    /**
     * Day offset for the "last 30 days" time preset, position 5 of the time spinner.
     */
    private final int TIME_DAY = 30;

    /**
     * initDialog must run before the picker is built because the picker callback writes into
     * binding's date fields.
     */
    public QueryCriteriaDialog(Context context, QueryListener queryListener) {
        this.context = context;
        this.queryListener = queryListener;
        queryCriteria = new QueryCriteria();
        initDialog();

        dateTimePickerDialog = new DateTimePickerDialog(context);
        dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
            @Override
            public void onSelector(String txt) {
                // isStart was set by onSelectStartTime or onSelectEndTime just before the picker
                // opened, so the chosen date lands in the field that was tapped.
                if (isStart) {
                    binding.startTime.setText(txt);
                } else {
                    binding.endTime.setText(txt);
                }
            }
        });
    }

    public interface QueryListener {
        void onQuery(QueryCriteria queryCriteria);
    }

    private void initDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_query_criteria, null, false);
        binding.setViewClick(new ViewClick());
        binding.setQueryCriteria(queryCriteria);
        initView();
        // initView has already registered the tab listener, so selecting the saved tab here also
        // sets which inputs are visible and saves the position again.
        binding.tabLayout.getTabAt(DataSaveUtil.getInstance().getNotifyQueryCriteriaTab()).select();
        binding.status.setSelection(0);
        // Position 5 is the 30-day preset, so the dialog opens with today as the end date and
        // TIME_DAY days back as the start.
        binding.queryTime.setSelection(5);

        dialog = new AlertDialog.Builder(context)
                .setView(binding.getRoot())
                .create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
        }
        // All three text inputs share one action listener, so the keyboard's action key submits
        // the query the same way the query button does.
        binding.billcode.setOnEditorActionListener(editorActionListener);
        binding.phone.setOnEditorActionListener(editorActionListener);
        binding.pickUpCode.setOnEditorActionListener(editorActionListener);
    }

    /**
     * The tab is selected first because onTabSelected replaces queryCriteria; setting bill code
     * and phone afterwards puts them on the object that will be sent.
     */
    public void initData(int tabPosition, String billcode, String receiptPhone) {
        binding.tabLayout.getTabAt(tabPosition).select();
        queryCriteria.setBillcode(billcode);
        queryCriteria.setReceiptPhone(receiptPhone);
        binding.billcode.setText(billcode);
        binding.phone.setText(receiptPhone);
    }

    /**
     * Tab 3 is the SMS-status search; time position 0 narrows the range to today only.
     */
    public void setStatus(int status) {
        binding.tabLayout.getTabAt(3).select();
        binding.status.setSelection(status);
        binding.queryTime.setSelection(0);
    }

    public class ViewClick {
        public void onClose() {
            dialog.dismiss();
        }

        public void onQuery() {
            // The bare dates get day-start and day-end times, so a start and end of the same day
            // still cover that whole day.
            queryCriteria.setBeginCreateTime(binding.startTime.getText().toString() + " 00:00:00");
            queryCriteria.setEndCreateTime(binding.endTime.getText().toString() + " 23:59:59");

            if (binding.tabLayout.getSelectedTabPosition() == 0) {
                // matches() must consume the whole text, so this accepts exactly 4, 7 or 11
                // digits: "1381234" passes, while "12345" and "13812345678x" are rejected.
                if (!binding.phone.getText().toString().matches("^\\d{4}|\\d{7}|\\d{11}$")) {
                    MyToast.showToastLong(context, "请输入完整手机号、前7位或后4位");
                    return;
                }
            } else if (binding.tabLayout.getSelectedTabPosition() == 1) {
                // Any bill code of 4 or more characters passes, whether it is the full code or
                // just the last four characters.
                if (binding.billcode.getText().toString().length() < 4) {
                    MyToast.showToastLong(context, "请输入完整运单号或后4位");
                    return;
                }
            } else if (binding.tabLayout.getSelectedTabPosition() == 2) {
                if (BaseActivity.isEmpty(binding.pickUpCode.getText().toString())) {
                    MyToast.showToastLong(context, "请输入完整取货码");
                    return;
                }
            }
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINESE);
                Date startDate = simpleDateFormat.parse(binding.startTime.getText().toString());
                Date endDate = simpleDateFormat.parse(binding.endTime.getText().toString());
                if (startDate.after(endDate)) {
                    MyToast.showToastLong(context, "开始时间不能大于结束时间");
                    return;
                }
                // Whole days come from integer division of the millisecond gap: a 31-day gap
                // passes, but a 32-day gap is rejected.
                if ((endDate.getTime() - startDate.getTime()) / (24 * 60 * 60 * 1000) > 31) {
                    MyToast.showToastLong(context, "时间跨度不能超过一个月");
                    return;
                }
            } catch (Exception e) {
            }

            Log.i("txt", queryCriteria.toString());
            // Sends the object held by the binding, which the tab listener keeps in step with the
            // queryCriteria field.
            queryListener.onQuery(binding.getQueryCriteria());
        }

        public void onScan() {
            // Only the bill-code and pick-up-code tabs accept scanned input, so scanning is
            // ignored on the phone and status tabs.
            if (binding.tabLayout.getSelectedTabPosition() == 0 ||
                    binding.tabLayout.getSelectedTabPosition() == 3) {
                return;
            }
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("title", "请扫描快递单条码");
            ((Activity) context).startActivityForResult(intent, 1);
        }

        public void onSelectStartTime() {
            isStart = true;
            dateTimePickerDialog.show(binding.startTime.getText().toString());
        }

        public void onSelectEndTime() {
            isStart = false;
            dateTimePickerDialog.show(binding.endTime.getText().toString());
        }
    }

    /**
     * Shared by the ViewClick date handlers and the picker callback in the constructor.
     */
    private boolean isStart = false;//默认是否点击了开始时间还是结束时间

    private void initView() {
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A fresh object drops any phone, bill code, pick-up code or status left over from
                // the previous tab, and it is rebound so the inputs edit it.
                queryCriteria = new QueryCriteria();
                binding.setQueryCriteria(queryCriteria);
                switch (binding.tabLayout.getSelectedTabPosition()) {
                    case 0: //按手机号码查询
                        binding.phone.setVisibility(View.VISIBLE);
                        binding.billcode.setVisibility(View.GONE);
                        binding.pickUpCode.setVisibility(View.GONE);
                        binding.status.setVisibility(View.GONE);
                        binding.scan.setVisibility(View.GONE);
                        break;

                    case 1://按运单号查询
                        binding.phone.setVisibility(View.GONE);
                        binding.billcode.setVisibility(View.VISIBLE);
                        binding.pickUpCode.setVisibility(View.GONE);
                        binding.status.setVisibility(View.GONE);
                        binding.scan.setVisibility(View.VISIBLE);
                        break;

                    case 2: //按取货码查询
                        binding.phone.setVisibility(View.GONE);
                        binding.billcode.setVisibility(View.GONE);
                        binding.pickUpCode.setVisibility(View.VISIBLE);
                        binding.status.setVisibility(View.GONE);
                        binding.scan.setVisibility(View.GONE);
                        break;

                    case 3: //按短信状态查询
                        binding.phone.setVisibility(View.GONE);
                        binding.billcode.setVisibility(View.GONE);
                        binding.pickUpCode.setVisibility(View.GONE);
                        binding.status.setVisibility(View.VISIBLE);
                        binding.scan.setVisibility(View.GONE);
                        // Carry the spinner's current status into the fresh criteria.
                        binding.status.getOnItemSelectedListener().onItemSelected(binding.status,
                                binding.status.getSelectedView(), binding.status.getSelectedItemPosition(),
                                binding.status.getSelectedItemId());
                        break;
                }
                // Stores the tab so the next dialog opens on it in initDialog.
                DataSaveUtil.getInstance().saveNotifyQueryCriteriaTab(binding.tabLayout.getSelectedTabPosition());
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}
            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });
        binding.queryTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The last spinner entry is the custom range; only then are the date fields shown
                // so the user can pick both ends.
                if (position == parent.getAdapter().getCount() - 1) {//自定义
                    binding.timeLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.timeLayout.setVisibility(View.GONE);
                }
                // Each preset sets the end to today and gets the start from
                // DateTimeUtil.getBeforeDate with that case's offset. The custom entry leaves both
                // fields as they were.
                switch (position) {
                    case 0://当天
                        binding.startTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;

                    case 1://昨日
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(1, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;

                    case 2://近3天
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(2, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;

                    case 3://近7天
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(6, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;

                    case 4://近15天
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(15, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;

                    case 5://近30天
                        binding.startTime.setText(DateTimeUtil.getBeforeDate(TIME_DAY, "yyyy-MM-dd"));
                        binding.endTime.setText(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
                        break;

                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes into the criteria held by the binding, so the status chosen here is sent
                // by onQuery; position 0 clears the filter to null.
                switch (position) {
                    case 0: //全部
                        binding.getQueryCriteria().setSmsStatus(null);
                        break;

                    case 1: //待发送
                        binding.getQueryCriteria().setSmsStatus(0L);
                        break;

                    case 2: //发送失败
                        binding.getQueryCriteria().setSmsStatus(5L);
                        break;

                    case 3: //已发送
                        binding.getQueryCriteria().setSmsStatus(6L);
                        break;

                    case 4: //已送达
                        binding.getQueryCriteria().setSmsStatus(8L);
                        break;

                    case 5: //不可发送
                        binding.getQueryCriteria().setSmsStatus(7L);
                        break;

                    case 6: //已撤销
                        binding.getQueryCriteria().setSmsStatus(3L);
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
            // Submits on any editor action, even when it fails validation, since onQuery shows its
            // own toast and returns early.
            binding.getViewClick().onQuery();
            // Returning false leaves the event unconsumed, so the keyboard's default handling for
            // the action still runs.
            return false;
        }
    };

    public void show() {
        // A second show while visible is ignored, so the background helper is not applied twice.
        if (dialog.isShowing()) {
            return;
        }
        dialog.show();
        DialogUtil.showDialogBackground(dialog);
    }

    public void dismiss() {
        // Clears the three text inputs but keeps the current tab, date range, status and criteria
        // object for the next opening.
        if (dialog.isShowing()) {
            dialog.dismiss();
            binding.phone.setText("");
            binding.billcode.setText("");
            binding.pickUpCode.setText("");
        }
    }

    /**
     * 处理扫描二维码的结果
     */
    public void onScanResult(String result) {
        // A scanned bill code runs the query at once, a scanned pick-up code only fills the field,
        // and other tabs ignore the result.
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case 1: //按运单号查询
                binding.billcode.setText(result);
                binding.getViewClick().onQuery();
                break;
            case 2: //按取货码查询
                binding.pickUpCode.setText(result);
                break;
        }
    }
}
