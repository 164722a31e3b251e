/*
 * Shows one stock-in record that arrives as JSON in the "data" intent extra. Around it, the screen
 * fills in the company icon and name, the notification status and the stock-in and sign-for push
 * status. onCreate decodes and binds the record, then starts two independent requests whose
 * callbacks fill in the status views. The push callback writes the fetched status into stockIn
 * before formatPushStatus reads it back. The image link and the send-back button open other
 * screens; when the send-back screen returns RESULT_OK, this screen passes RESULT_OK to its caller
 * and closes.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.NotificationRecordAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityStockInDetailedBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StockInDetailedActivity extends BaseActivity {
    private ActivityStockInDetailedBinding binding;

    /**
     * Decoded once in onCreate, updated by the push callback, and serialized again when the
     * send-back screen is opened.
     */
    private TabStockIn stockIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_in_detailed);

        String data = getIntent().getStringExtra("data");
        // Requires a "data" extra that holds TabStockIn JSON; every later step reads from stockIn.
        stockIn = new Gson().fromJson(data, TabStockIn.class);

        binding.setStockIn(stockIn);
        imageFormat(stockIn.getLogisticsCompany());
        loadSmsSend();
        loadLogisticsPush();

        // Uses request code 1, but onActivityResult reacts to RESULT_OK without checking the
        // request code.
        binding.sendbaack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SendBackScanActivity.class);
                intent.putExtra("data",new Gson().toJson(stockIn));
                startActivityForResult(intent,1);
            }
        });

        // Only null counts as no image; any non-null URL, even an empty one, gets the underlined
        // link to ImageShowActivity.
        if (stockIn.getImageUrl() == null) {
            binding.inImage.setText("无图片");
            binding.inImage.setEnabled(false);
        } else {
            binding.inImage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            binding.inImage.getPaint().setAntiAlias(true);
            binding.inImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", stockIn.getImageUrl());
                    startActivity(intent);
                }
            });
        }

    }

    /**
     * Scans the company list from ExpressStationOpeningActivity for a matching code, and the first
     * match sets both icon and name. A null or unknown code falls through to the default avatar
     * and "?".
     */
    private void imageFormat(String code) {
        List<LogisticsCompany> list = ExpressStationOpeningActivity.initAdapterData();
        for (int i = 0; i < list.size(); i++) {
            LogisticsCompany logisticsCompany = list.get(i);
            if (logisticsCompany.getCompanyCode().equals(code)) {
                binding.imageView.setImageResource(logisticsCompany.getIcon());
                binding.logisticsCompany.setText(logisticsCompany.getCompanyName());
                return;
            }
        }
        binding.imageView.setImageResource(R.drawable.img_avatar_custom);
        binding.logisticsCompany.setText("?");
    }

    private void loadSmsSend() {
        // Skips the lookup unless the id is all digits. For example, "123" is queried as 123,
        // while "12a" or "" leaves the status view untouched.
        if (stockIn.getSmsDataId() == null) return;
        if (!stockIn.getSmsDataId().matches("\\d+")) return;

        SmsSend smsSend = new SmsSend();
        smsSend.setUserPhone(stockIn.getUserPhone());
        smsSend.setId(Long.valueOf(stockIn.getSmsDataId()));
        ydhService.queryNotificationById(smsSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<SmsSend>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<SmsSend> responseBody) {
                        // The returned data may be null; formatSmsStatus shows a "no record" text
                        // in that case.
                        binding.setSmsSend(responseBody.getData());
                        formatSmsStatus(responseBody.getData());
                    }
                });
    }

    private void loadLogisticsPush() {
        // A null push status is treated as the feature not being opened: the view becomes a link
        // to ExpressStationOpeningActivity and no query is made.
        if(stockIn.getPushStatus()==null){
            binding.pushTime.setText("未开通代收功能");
            binding.pushTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            binding.pushTime.getPaint().setAntiAlias(true);
            binding.pushTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ExpressStationOpeningActivity.class);
                    startActivity(intent);
                }
            });
            return;
        }
        LogisticsPushRecord pushRecord = new LogisticsPushRecord();
        pushRecord.setUserPhone(stockIn.getUserPhone());
        pushRecord.setBillcode(stockIn.getBillcode());
        pushRecord.setReceiptPhone(stockIn.getReceiptPhone());
        pushRecord.setLogisticsCompany(stockIn.getLogisticsCompany());
        ydhService.getLogisticsPushRecordDetailed(pushRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<LogisticsPushRecord>>(context,false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<LogisticsPushRecord>> responseBody) {
                        // Type 1 records fill the stock-in row and type 2 records fill the
                        // sign-for row. The time prefers updateTime over createTime; the stock-in
                        // row falls back to a zero placeholder, while the sign-for row keeps its
                        // previous text. Each record overwrites stockIn's push status just before
                        // it is formatted, so with several records of one type the last one wins.
                        for (LogisticsPushRecord logisticsPushRecord : responseBody.getData()) {
                            if (logisticsPushRecord.getPushType() == 1) {   //入库消息
                                if (logisticsPushRecord.getUpdateTime() != null) {
                                    binding.pushTime.setText(DateTimeUtil.format(logisticsPushRecord.getUpdateTime()));
                                } else if (logisticsPushRecord.getCreateTime() != null) {
                                    binding.pushTime.setText(DateTimeUtil.format(logisticsPushRecord.getCreateTime()));
                                } else {
                                    binding.pushTime.setText("0000-00-00 00:00:00");
                                }
                                stockIn.setPushStatus(logisticsPushRecord.getPushStatus());
                                formatPushStatus(binding.pushStatus);
                            } else if (logisticsPushRecord.getPushType() == 2) { //出库消息
                                if (logisticsPushRecord.getUpdateTime() != null) {
                                    binding.outPushTime.setText(DateTimeUtil.format(logisticsPushRecord.getUpdateTime()));
                                } else if (logisticsPushRecord.getCreateTime() != null) {
                                    binding.outPushTime.setText(DateTimeUtil.format(logisticsPushRecord.getCreateTime()));
                                }
                                stockIn.setPushStatus(logisticsPushRecord.getPushStatus());
                                formatPushStatus(binding.outPushStatus);
                            }
                        }

                        // The sign-for row is hidden when no type 2 record arrived, or when its
                        // status mapped to the empty text in formatPushStatus.
                        if(binding.outPushStatus.getText().toString().length()==0)
                            binding.outPushLayout.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * Text comes from NotificationRecordAdapter.statusFormat. Colours are red for 7, 3 and 9, blue
     * for 2, 4 and 5, and dark grey for everything else, including 6.
     */
    private void formatSmsStatus(SmsSend smsSend) {
        if (smsSend == null) {
            binding.smsStatus.setText("无记录");
            return;
        }

        binding.smsStatus.setText(NotificationRecordAdapter.statusFormat(smsSend.getSmsStatus()));
        if (smsSend.getSmsStatus() == 7 || smsSend.getSmsStatus() == 3 || smsSend.getSmsStatus() == 9) {
            binding.smsStatus.setTextColor(Color.parseColor("#FF0000"));
        } else if (smsSend.getSmsStatus() == 2 || smsSend.getSmsStatus() == 4 || smsSend.getSmsStatus() == 5) {
            binding.smsStatus.setTextColor(Color.parseColor("#0075c1"));
        } else if (smsSend.getSmsStatus() == 6) {
            binding.smsStatus.setTextColor(Color.parseColor("#333333"));
        } else {
            binding.smsStatus.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Chooses the prefix by view identity: binding.pushStatus gets the stock-in word and any other
     * view gets the sign-for word. Null means not pushed, 0 or 1 means pushing, 2 means success
     * and 3 means failure; any other value gives empty grey text.
     */
    private void formatPushStatus(TextView textView) {
        String text = "";
        if (textView == binding.pushStatus) {
            text = "入库";
        } else {
            text = "签收";
        }
        if (stockIn.getPushStatus() == null) {
            textView.setText("未推送");
            textView.setTextColor(Color.GRAY);
        } else if (stockIn.getPushStatus() == 0 || stockIn.getPushStatus() == 1) {
            textView.setText("推送中");
            textView.setTextColor(Color.BLACK);
        } else if (stockIn.getPushStatus() == 2) {
            textView.setText(text + " 上传成功");
            textView.setTextColor(Color.GREEN);
        } else if (stockIn.getPushStatus() == 3) {
            textView.setText(text + "上传失败");
            textView.setTextColor(Color.RED);
        } else {
            textView.setText("");
            textView.setTextColor(Color.GRAY);
        }
    }

    /**
     * Any child that returns RESULT_OK closes this screen and forwards RESULT_OK, so the caller
     * can refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
