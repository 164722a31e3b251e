/*
 * Enters one pickup notice by hand and sends it with imitateSend. The form is two-way bound to
 * smsSend, so typing, scans (written with setText in onActivityResult) and voice input all land in
 * that object. The pickup time is the one field set on smsSend directly, after a day and a clock
 * time are chosen. After a successful submit, a fresh SmsSend replaces the old one and keeps only
 * the message text.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityImitateSmsSendBinding;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.iflytek.TTSUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 仿真推送: 手工录入一条取件通知(内容、手机号、运单号、取货码、可选取件时间)提交给服务器,
 * 效果同一条已发送的通知。表单与 smsSend 双向绑定。
 */
public class ImitateSmsSendActivity extends BaseActivity {
    /**
     * The codes tell onActivityResult which field the scan result fills.
     */
    private static final int REQUEST_SCAN_BILLCODE = 1;
    private static final int REQUEST_SCAN_PICK_UP_CODE = 2;

    private ActivityImitateSmsSendBinding binding;
    private TTSUtil ttsUtil;
    private SmsSend smsSend;
    /**
     * 布局里取件时间的初始文字, 提交后恢复
     */
    private CharSequence pickUpTimeHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_imitate_sms_send);
        binding.setViewClick(new ViewClick());
        ttsUtil = new TTSUtil(context);
        smsSend = new SmsSend();
        binding.setSmsSend(smsSend);
        // Read once at start, before any time is picked, so the text restored after submit is the
        // layout's own.
        pickUpTimeHint = binding.pickUpTime.getText();
    }

    private void startScan(String title, int requestCode) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtra("title", title);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan leaves the fields unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // setText 经双向绑定写回 smsSend
        if (requestCode == REQUEST_SCAN_BILLCODE) {
            binding.billcode.setText(data.getStringExtra("result"));
        } else if (requestCode == REQUEST_SCAN_PICK_UP_CODE) {
            binding.pickUpCode.setText(data.getStringExtra("result"));
        }
    }

    public class ViewClick {

        public void onSubmit() {
            if (isEmpty(smsSend.getSmsContent())) {
                showToastLong("请输入短信内容");
                return;
            }
            // An empty number and an invalid one get the same message.
            if (isEmpty(smsSend.getReceiptPhone()) || !PhoneUtil.checkPhone(smsSend.getReceiptPhone())) {
                showToastLong("请输入正确的手机号");
                return;
            }
            if (isEmpty(smsSend.getBillcode())) {
                showToastLong("请输入运单号");
                return;
            }
            if (isEmpty(smsSend.getPickUpCode())) {
                showToastLong("请输入取货码");
                return;
            }
            // The owner's phone is set again on each submit, because each successful submit starts
            // a new object.
            smsSend.setUserPhone(userPhone);
            ydhService.imitateSend(smsSend)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            showToastLong("提交成功");
                            // 内容保留给下一条
                            SmsSend next = new SmsSend();
                            next.setSmsContent(smsSend.getSmsContent());
                            // A new object is used rather than clearing fields, so the bound views
                            // reset through setSmsSend. The time view is set by hand, so it is
                            // reset by hand too.
                            smsSend = next;
                            binding.setSmsSend(smsSend);
                            binding.pickUpTime.setText(pickUpTimeHint);
                        }
                    });
        }

        public void onMicro() {
            ttsUtil.show(new TTSUtil.RecognizerListener() {
                @Override
                public void onResult(String result) {
                    // Voice input fills only the phone field, with spaces removed.
                    binding.phone.setText(result.replaceAll(" ", ""));
                }
            });
        }

        public void onScanBillcode() {
            startScan("请扫描运单号", REQUEST_SCAN_BILLCODE);
        }

        public void onScanPickUpCode() {
            startScan("请扫描取货码", REQUEST_SCAN_PICK_UP_CODE);
        }

        /**
         * 取件时间: 先选日期再选时刻
         */
        public void onSelectTime() {
            DateTimePickerDialog dateDialog = new DateTimePickerDialog(context);
            dateDialog.setTitle("请选择取件日期");
            dateDialog.setMaxDay(0);
            dateDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(final String date) {
                    // The time picker opens on the current hour and minute in 24-hour form; the
                    // last argument is true.
                    Calendar now = Calendar.getInstance();
                    new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            // For example, hour 9 and minute 5 give "<date> 09:05", which matches
                            // the pattern parsed below.
                            String time = String.format("%s %02d:%02d", date, hourOfDay, minute);
                            try {
                                // The parsed time goes into smsSend and the same text into the
                                // view. If parsing fails, neither changes.
                                smsSend.setPickedTime(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time));
                                binding.pickUpTime.setText(time);
                            } catch (ParseException e) {
                                showToastLong("时间错误");
                            }
                        }
                    }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
                }
            });
            // Opens on today's date; the time picker appears only after a day is chosen.
            dateDialog.show(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
        }
    }
}
