/*
 * Shows one stock-out record passed in as JSON, then fills in the rest of the page from three
 * independent requests started in onCreate: the notification SMS, the matching stock-in record and
 * the logistics push records. Each response updates only its own views, so the three can arrive in
 * any order. The in-photo link stays disabled until loadStockIn stores a stock-in record in the
 * binding, and onViewInImage later reads that record back from the binding.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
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
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityStockOutDetailedBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 出库包裹详情。Extra "data" = TabStockOut JSON (StockOutFragment). Besides the record it shows the
 * notification SMS, the stock-in record, the in/out logistics pushes and links to three photos:
 * the pick-up (face) photo, the out photo and the in photo.
 */
public class StockOutDetailedActivity extends BaseActivity {
    private ActivityStockOutDetailedBinding binding;
    /**
     * Parsed once in onCreate before any load starts; every loader and click handler reads from
     * it.
     */
    private TabStockOut stockOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_out_detailed);
        binding.setViewClick(new ViewClick());

        String data = getIntent().getStringExtra("data");
        // Without the extra, nothing can be loaded, so the screen closes straight away.
        if (data == null) {
            showToastLong("参数为空");
            finish();
            return;
        }
        stockOut = new Gson().fromJson(data, TabStockOut.class);
        binding.setStockOut(stockOut);

        // The pick-up and out photo links can be decided now; the in photo has to wait for the
        // stock-in request.
        imageFormat(stockOut.getLogisticsCompany());
        imageLink(binding.pictureImage, stockOut.getPictureUrl(), "取件照片", "无取件照片");
        imageLink(binding.outImage, stockOut.getImageUrl(), "出库照片", "无出库照片");
        // Disabled so the link cannot be followed before loadStockIn has set a stock-in record.
        binding.inImage.setText("入库信息加载中");
        binding.inImage.setEnabled(false);

        loadSmsSend();
        loadStockIn();
        loadLogisticsPush();
    }

    /**
     * An underlined link when there is a URL, otherwise a disabled label.
     */
    private void imageLink(TextView textView, String url, String text, String emptyText) {
        // With no URL the view is disabled, and a disabled view does not deliver clicks, so the
        // matching showImage handler is not reached.
        if (isEmpty(url)) {
            textView.setText(emptyText);
            textView.setEnabled(false);
        } else {
            textView.setText(text);
            textView.setEnabled(true);
            // setFlags replaces all paint flags with underline alone, which is why anti-aliasing
            // is switched back on in the next step.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Linear search of the company list by code. A null or unknown code falls through to the
     * default icon and "?".
     */
    private void imageFormat(String code) {
        List<LogisticsCompany> list = ExpressStationOpeningActivity.initAdapterData();
        for (LogisticsCompany company : list) {
            if (company.getCompanyCode().equals(code)) {
                binding.imageView.setImageResource(company.getIcon());
                binding.logisticsCompany.setText(company.getCompanyName());
                return;
            }
        }
        binding.imageView.setImageResource(R.drawable.img_avatar_custom);
        binding.logisticsCompany.setText("?");
    }

    private void loadSmsSend() {
        // Only an all-digit id is queried, so Long.valueOf below does not fail on letters. A null
        // or non-numeric id shows "无记录" with no request.
        if (stockOut.getSmsDataId() == null || !stockOut.getSmsDataId().matches("\\d+")) {
            binding.smsStatus.setText("无记录");
            return;
        }
        SmsSend smsSend = new SmsSend();
        smsSend.setUserPhone(stockOut.getUserPhone());
        smsSend.setId(Long.valueOf(stockOut.getSmsDataId()));
        ydhService.queryNotificationById(smsSend)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<SmsSend>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<SmsSend> response) {
                        SmsSend record = response.getData();
                        // Bound even when null, so the SMS fields in the layout are filled or left
                        // empty by this response.
                        binding.setSmsSend(record);
                        if (record == null || record.getSmsStatus() == null) {
                            binding.smsStatus.setText("无记录");
                            return;
                        }
                        long status = record.getSmsStatus();
                        binding.smsStatus.setText(NotificationRecordAdapter.statusFormat(status));
                        // The label text comes from NotificationRecordAdapter.statusFormat.
                        // Statuses 7, 3 and 9 are drawn red, 2, 4 and 5 in blue, and any other
                        // value in dark grey.
                        if (status == 7 || status == 3 || status == 9) {
                            binding.smsStatus.setTextColor(Color.RED);
                        } else if (status == 2 || status == 4 || status == 5) {
                            binding.smsStatus.setTextColor(Color.parseColor("#0075c1"));
                        } else {
                            binding.smsStatus.setTextColor(Color.parseColor("#333333"));
                        }
                    }
                });
    }

    /**
     * The stock-in record of the same parcel gives the in-time and the in photo.
     */
    private void loadStockIn() {
        // Matches by account, waybill number and SMS id, asks for page 1, and uses only the first
        // row returned.
        StockInCondition condition = new StockInCondition();
        condition.setUserPhone(stockOut.getUserPhone());
        condition.setBillcode(stockOut.getBillcode());
        condition.setSmsDataId(stockOut.getSmsDataId());
        ydhService.getStockInListData(condition, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockIn>>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockIn>>> response) {
                        PaginationResult<List<TabStockIn>> result = response.getData();
                        if (result == null || result.getData() == null || result.getData().isEmpty()) {
                            binding.inImage.setText("无入库记录");
                            return;
                        }
                        // Stored in the binding so onViewInImage can read its URL; imageLink then
                        // enables the link only if that URL is non-empty.
                        TabStockIn stockIn = result.getData().get(0);
                        binding.setStockIn(stockIn);
                        imageLink(binding.inImage, stockIn.getImageUrl(), "入库照片", "无入库照片");
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        // The base handler runs first; the label then says loading failed, and the
                        // link stays disabled.
                        super.onFault(e);
                        binding.inImage.setText("入库信息加载失败");
                    }
                });
    }

    /**
     * Type 1 rows are the stock-in push, type 2 rows the sign (stock-out) push.
     */
    private void loadLogisticsPush() {
        LogisticsPushRecord condition = new LogisticsPushRecord();
        condition.setUserPhone(stockOut.getUserPhone());
        condition.setBillcode(stockOut.getBillcode());
        condition.setReceiptPhone(stockOut.getReceiptPhone());
        condition.setLogisticsCompany(stockOut.getLogisticsCompany());
        // Defaults shown before the response arrives: inbound is "not pushed", and outbound uses
        // the record's own pushStatus. Any push type the response lacks keeps its default.
        formatPushStatus(binding.inPushStatus, null);
        formatPushStatus(binding.outPushStatus, stockOut.getPushStatus());
        ydhService.getLogisticsPushRecordDetailed(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<LogisticsPushRecord>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<LogisticsPushRecord>> response) {
                        if (response.getData() == null) {
                            return;
                        }
                        for (LogisticsPushRecord record : response.getData()) {
                            if (record.getPushType() == null) {
                                continue;
                            }
                            // Prefers the update time, then the creation time, else an empty
                            // string.
                            String time = record.getUpdateTime() != null ? DateTimeUtil.format(record.getUpdateTime())
                                    : record.getCreateTime() != null ? DateTimeUtil.format(record.getCreateTime()) : "";
                            // If several records share a type, the last one in the list wins,
                            // since each overwrites the views.
                            if (record.getPushType() == 1) {
                                binding.inPushTime.setText(time);
                                formatPushStatus(binding.inPushStatus, record.getPushStatus());
                            } else if (record.getPushType() == 2) {
                                binding.outPushTime.setText(time);
                                formatPushStatus(binding.outPushStatus, record.getPushStatus());
                            }
                        }
                    }
                });
    }

    /**
     * Same labels as StockOutAdapter: null not pushed, 0/1 in progress, 2 success, 3 failure.
     */
    private void formatPushStatus(TextView textView, Long status) {
        // Example: null shows grey "未推送", 1 shows black "推送中", 3 shows red "上传失败", and an unlisted
        // value such as 5 shows empty grey text.
        if (status == null) {
            textView.setText("未推送");
            textView.setTextColor(Color.GRAY);
        } else if (status == 0 || status == 1) {
            textView.setText("推送中");
            textView.setTextColor(Color.BLACK);
        } else if (status == 2) {
            textView.setText("上传成功");
            textView.setTextColor(Color.GREEN);
        } else if (status == 3) {
            textView.setText("上传失败");
            textView.setTextColor(Color.RED);
        } else {
            textView.setText("");
            textView.setTextColor(Color.GRAY);
        }
    }

    private void showImage(String url) {
        Intent intent = new Intent(context, ImageShowActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    public class ViewClick {
        /**
         * 取件人照片 (人脸出库时拍的照片)
         */
        public void onViewPictureImage() {
            showImage(stockOut.getPictureUrl());
        }

        public void onViewOutImage() {
            showImage(stockOut.getImageUrl());
        }

        public void onViewInImage() {
            // getStockIn is non-null only after loadStockIn succeeded, and the link is enabled
            // only in that case with a non-empty URL.
            showImage(binding.getStockIn().getImageUrl());
        }
    }
}
