/*
 * Shows one send-back record, passed in as JSON under the data extra, along with three related
 * lookups. onCreate binds the record and maps its logistics company code to an icon and name. It
 * then starts two independent requests: the SMS notification by id and the matching stock-in
 * record. Only a found stock-in record triggers the third request, the logistics push record,
 * because that query is built from the bound stock-in. Each response is drawn into its own bound
 * views, and an incoming RESULT_OK is passed on to this screen's caller.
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
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.NotificationRecordAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityStockSendbackDetailedBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StockSendbackDetailedActivity extends BaseActivity {

    private ActivityStockSendbackDetailedBinding binding;

    /**
     * Record decoded from the intent. The lookups below are keyed by its phone, bill code or SMS
     * data id.
     */
    private TabStockSendback stockSendback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_sendback_detailed);

        String data = getIntent().getStringExtra("data");
        // Gson builds the record from the extra written by the list screen, and the rest of
        // onCreate reads it directly.
        stockSendback = new Gson().fromJson(data, TabStockSendback.class);
        binding.setStockSendback(stockSendback);

        imageFormat(stockSendback.getLogisticsCompany());

        loadSmsSend();
        loadStockInDetailed();

        // The image label is underlined to look like a link. It stays clickable unless the
        // stock-in lookup finds no image URL or fails.
        binding.inImage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.inImage.getPaint().setAntiAlias(true);
        binding.inImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stock-in record is bound only after loadStockInDetailed succeeds with at
                // least one row. Taps before that, or when nothing was found, do nothing.
                if (binding.getStockIn() != null) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", binding.getStockIn().getImageUrl());
                    startActivity(intent);
                }
            }
        });
    }

    private void loadStockInDetailed() {
        // Stock-in is searched by the owner phone, bill code and SMS data id, and only page 1 is
        // requested.
        StockInCondition condition = new StockInCondition();
        condition.setUserPhone(stockSendback.getUserPhone());
        condition.setBillcode(stockSendback.getBillcode());
        condition.setSmsDataId(stockSendback.getSmsDataId());
        ydhService.getStockInListData(condition, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockIn>>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockIn>>> response) {
                        PaginationResult<List<TabStockIn>> result = response.getData();
                        // With several matches only the first row of page 1 is used. With a total
                        // of 0 nothing is bound, and the image label keeps its layout text.
                        if (result.getTotal() > 0) {
                            TabStockIn record = result.getData().get(0);
                            // Bound before loadLogisticsPush runs, because that method reads the
                            // stock-in back from the binding and returns early if it is missing.
                            binding.setStockIn(record);
                            loadLogisticsPush();

                            // A record without an image URL turns the link into disabled plain
                            // text.
                            if (record.getImageUrl() == null) {
                                binding.inImage.setText("无图片");
                                binding.inImage.setEnabled(false);
                            }
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        binding.inImage.setText("入库信息加载失败");
                        binding.inImage.setEnabled(false);
                    }
                });
    }

    /**
     * Scans the company list from ExpressStationOpeningActivity in order and uses the first entry
     * whose code equals the given one. A null or unknown code falls through to the default avatar
     * and a question mark.
     */
    private void imageFormat(String logisticsCompanyCode) {
        List<LogisticsCompany> list = ExpressStationOpeningActivity.initAdapterData();
        for (int i = 0; i < list.size(); i++) {
            LogisticsCompany company = list.get(i);
            if (company.getCompanyCode().equals(logisticsCompanyCode)) {
                binding.imageView.setImageResource(company.getIcon());
                binding.logisticsCompany.setText(company.getCompanyName());
                return;
            }
        }
        binding.imageView.setImageResource(R.drawable.img_avatar_custom);
        binding.logisticsCompany.setText("?");
    }

    private void loadSmsSend() {
        // The id is parsed with Long.valueOf, so it must be present and made only of digits.
        // "1024" becomes 1024L, while "" or "A12" skip the lookup and leave the SMS status unset.
        if (stockSendback.getSmsDataId() == null) {
            return;
        }

        if (!stockSendback.getSmsDataId().matches("\\d+")) {
            return;
        }

        SmsSend smsSend = new SmsSend();
        smsSend.setUserPhone(stockSendback.getUserPhone());
        smsSend.setId(Long.valueOf(stockSendback.getSmsDataId()));

        ydhService.queryNotificationById(smsSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<SmsSend>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<SmsSend> response) {
                        // Both the bound bean and the status label are updated. A null payload
                        // shows the no-record text.
                        binding.setSmsSend(response.getData());
                        formatSmsStatus(response.getData());
                    }
                });
    }

    private void loadLogisticsPush() {
        TabStockIn stockIn = binding.getStockIn();
        if (stockIn == null) {
            return;
        }

        // The push query copies owner phone, bill code, receipt phone and company from the
        // stock-in record, not from the send-back record.
        LogisticsPushRecord condition = new LogisticsPushRecord();
        condition.setUserPhone(stockIn.getUserPhone());
        condition.setBillcode(stockIn.getBillcode());
        condition.setReceiptPhone(stockIn.getReceiptPhone());
        condition.setLogisticsCompany(stockIn.getLogisticsCompany());
        ydhService.getLogisticsPushRecordDetailed(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<LogisticsPushRecord>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<LogisticsPushRecord>> response) {
                        // Reads the first entry. An empty response list shows as not pushed.
                        if (response.getData().isEmpty()) {
                            formatPushStatus(null);
                            return;
                        }
                        LogisticsPushRecord record = response.getData().get(0);
                        formatPushStatus(record);
                        // Shows the update time if present, otherwise the creation time, otherwise
                        // an all-zero timestamp text.
                        if (record.getUpdateTime() != null) {
                            binding.pushTime.setText(DateTimeUtil.format(record.getUpdateTime()));
                        } else if (record.getCreateTime() != null) {
                            binding.pushTime.setText(DateTimeUtil.format(record.getCreateTime()));
                        } else {
                            binding.pushTime.setText("0000-00-00 00:00:00");
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        formatPushStatus(null);
                        binding.pushTime.setText("未开通代收功能");
                        binding.pushTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                        binding.pushTime.getPaint().setAntiAlias(true);
                        binding.pushTime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, ExpressStationOpeningActivity.class);
                                startActivity(intent);
                            }
                        });
                    }
                });
    }

    /**
     * The label comes from NotificationRecordAdapter.statusFormat. The colour is red for statuses
     * 3, 7 and 9, blue #0075c1 for 2, 4 and 5, and dark grey #333333 for 6 and every other value.
     */
    private void formatSmsStatus(SmsSend record) {
        if (record == null) {
            binding.smsStatus.setText("无记录");
            return;
        }

        binding.smsStatus.setText(NotificationRecordAdapter.statusFormat(record.getSmsStatus()));
        if (record.getSmsStatus() == 7L || record.getSmsStatus() == 3L || record.getSmsStatus() == 9L) {
            binding.smsStatus.setTextColor(Color.RED);
        } else if (record.getSmsStatus() == 2L || record.getSmsStatus() == 4L || record.getSmsStatus() == 5L) {
            binding.smsStatus.setTextColor(Color.parseColor("#0075c1"));
        } else if (record.getSmsStatus() == 6L) {
            binding.smsStatus.setTextColor(Color.parseColor("#333333"));
        } else {
            binding.smsStatus.setTextColor(Color.parseColor("#333333"));
        }
    }

    /**
     * Maps push status to a label and colour. A missing record or status is grey "not pushed", 0
     * or 1 is black, 2 is green, 3 is red, and any other value clears the text in grey.
     */
    private void formatPushStatus(LogisticsPushRecord record) {
        TextView textView = binding.pushStatus;
        if (record == null || record.getPushStatus() == null) {
            textView.setText("未推送");
            textView.setTextColor(Color.GRAY);
        } else if (record.getPushStatus() == 0L || record.getPushStatus() == 1L) {
            textView.setText("推送中");
            textView.setTextColor(Color.BLACK);
        } else if (record.getPushStatus() == 2L) {
            textView.setText("上传成功");
            textView.setTextColor(Color.GREEN);
        } else if (record.getPushStatus() == 3L) {
            textView.setText("上传失败");
            textView.setTextColor(Color.RED);
        } else {
            textView.setText("");
            textView.setTextColor(Color.GRAY);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled: it is forwarded to this screen's caller and the screen
        // closes. Other result codes leave the screen open.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
