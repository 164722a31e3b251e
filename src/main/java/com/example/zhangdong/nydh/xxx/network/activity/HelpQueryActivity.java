/*
 * Looks up past pickup notices when a recipient has no pickup code. The phone number or bill code
 * can be typed, spoken or scanned, and query sends it to queryHelper. showResult lists the hits as
 * image sliders and puts one record in the detail area. That record, held in the binding, is the
 * one onCopy reads from and onPickTime updates. updatePickedTime sets the new time locally, sends
 * the record and puts the old time back if the request fails.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.base.MySliderView;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.clipboard.ClipboardInterface;
import com.google.zxing.client.android.databinding.ActivityHelpQueryBinding;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.iflytek.TTSUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 帮助查询: 收件人没有取货码时按手机号或运单号查通知记录, 显示单号、手机号、取货码和包裹图片,
 * 可复制各字段, 也可补记取件时间。
 */
public class HelpQueryActivity extends BaseActivity {
    /**
     * Lets onActivityResult recognise the scan it started.
     */
    private static final int REQUEST_SCAN = 1;

    private ActivityHelpQueryBinding binding;
    private TTSUtil ttsUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_help_query);
        binding.setViewClick(new ViewClick());
        // TTSUtil provides the voice input used by onMicro.
        ttsUtil = new TTSUtil(context);
        // The result area stays hidden until a query returns data.
        binding.resultLayout.setVisibility(View.GONE);
    }

    /**
     * 11位手机号按收件人号码查, 其它按运单号查
     */
    private void query() {
        String text = binding.content.getText().toString().trim();
        if (isEmpty(text)) {
            showToastLong("请输入手机号或运单号");
            return;
        }
        SmsSend smsSend = new SmsSend();
        smsSend.setUserPhone(userPhone);
        // Only one of the two fields is set. A number that passes checkPhone goes in receiptPhone;
        // any other text is sent as a bill code.
        if (PhoneUtil.checkPhone(text)) {
            smsSend.setReceiptPhone(text);
        } else {
            smsSend.setBillcode(text);
        }
        ydhService.queryHelper(smsSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSend>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSend>> response) {
                        showResult(response.getData());
                    }
                });
    }

    /**
     * 第一条显示在详情里; 每条的图片一个 MySliderView, 点它切换详情
     */
    private void showResult(List<SmsSend> list) {
        // Old sliders are removed first, so an empty answer leaves none behind.
        binding.sliderLayout.removeAllViews();
        if (list == null || list.isEmpty()) {
            binding.resultLayout.setVisibility(View.GONE);
            // Clearing the bound record also makes onPickTime return without doing anything.
            binding.setSmsSend(null);
            showToastLong("无数据");
            return;
        }
        binding.resultLayout.setVisibility(View.VISIBLE);
        // For example, three records give "共 3 条".
        binding.resultCount.setText(String.format("共 %d 条", list.size()));
        binding.setSmsSend(list.get(0));
        for (final SmsSend smsSend : list) {
            MySliderView sliderView = new MySliderView(context);
            sliderView.setData(smsSend);
            // The caption is the bill code and the creation time, separated by two spaces.
            sliderView.description(smsSend.getBillcode() + "  " + smsSend.getCreateTimeFormat());
            View view = sliderView.getView();
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a slider makes that record the detail record, which copy and
                    // pick-time then act on.
                    binding.setSmsSend(smsSend);
                }
            });
            binding.sliderLayout.addView(view);
        }
    }

    /**
     * 补记取件时间: 所选日期加上当前时刻
     */
    private void updatePickedTime(final SmsSend smsSend, String date) {
        // The old value is kept so a failed request can restore it. The object is changed before
        // the request because it is the object that gets sent.
        final Date oldPickedTime = smsSend.getPickedTime();
        try {
            // The picked day plus the current clock time. For example, picking a day while the
            // clock reads 14:05:09 gives that day at 14:05:09.
            smsSend.setPickedTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    .parse(date + " " + DateTimeUtil.getCurrentTime("HH:mm:ss")));
        } catch (ParseException e) {
            showToastLong("日期错误");
            return;
        }
        ydhService.updateSmsSendPickedTime(smsSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("更新成功");
                        // Rebinding refreshes the shown picked time.
                        binding.setSmsSend(smsSend);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // Runs after the base handling, so the local record matches what the
                        // server still holds.
                        smsSend.setPickedTime(oldPickedTime);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            // The scanned text fills the box and the query runs at once.
            binding.content.setText(data.getStringExtra("result"));
            query();
        }
    }

    public class ViewClick {

        public void onMicro() {
            ttsUtil.show(new TTSUtil.RecognizerListener() {
                @Override
                public void onResult(String result) {
                    // Spaces from speech recognition are removed and the cursor moves to the end.
                    binding.content.setText(result.replaceAll(" ", ""));
                    binding.content.setSelection(binding.content.length());
                }
            });
        }

        public void onScan() {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("title", "请扫描运单号");
            startActivityForResult(intent, REQUEST_SCAN);
        }

        public void onQuery() {
            query();
        }

        public void onCopy(View view) {
            // The tapped view's own text is copied; empty text is ignored.
            String text = ((TextView) view).getText().toString();
            if (isNotEmpoty(text)) {
                ClipboardInterface.setText(text, context);
                showToastLong(text + " 已复制到粘贴板");
            }
        }

        public void onPickTime() {
            // Acts on the record currently shown in the detail area, not on the first result.
            final SmsSend smsSend = binding.getSmsSend();
            if (smsSend == null) {
                return;
            }
            DateTimePickerDialog dialog = new DateTimePickerDialog(context);
            dialog.setTitle("请选择取件日期");
            dialog.setMaxDay(0);
            if (smsSend.getCreateTime() != null) {
                // When the record has a creation time, it is passed to the dialog as the minimum
                // day.
                dialog.setMinDay(smsSend.getCreateTime());
            }
            dialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String date) {
                    updatePickedTime(smsSend, date);
                }
            });
            // The dialog opens on today's date.
            dialog.show(DateTimeUtil.getCurrentTime("yyyy-MM-dd"));
        }
    }
}
