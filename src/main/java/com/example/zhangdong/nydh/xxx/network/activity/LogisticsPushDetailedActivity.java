package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityLogisticsPushDetailedBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

import java.util.List;

/**
 * 物流推送失败的处理: 对照包裹照片改正运单号、收件人手机号和快递公司后重新推送。
 * Extra "data" = the push message's extra data (LogisticsPushRecord JSON plus "imageUrl").
 * Returns RESULT_OK once the record is updated.
 */
public class LogisticsPushDetailedActivity extends BaseActivity {
    private ActivityLogisticsPushDetailedBinding binding;
    private LogisticsPushRecord record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_push_detailed);
        binding.setViewClick(new ViewClick());

        String data = getIntent().getStringExtra("data");
        if (data == null) {
            showToastLong("参数为空");
            finish();
            return;
        }
        showRecord(GsonUtil.getGson().fromJson(data, LogisticsPushRecord.class));

        // The record has no photo field; the message carries the parcel photo as "imageUrl".
        String imageUrl = null;
        try {
            imageUrl = new JSONObject(data).optString("imageUrl", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .fitCenter()
                .into(binding.imageSingle);

        // The message may be older than the record, so it is read again.
        if (record.getId() != null) {
            LogisticsPushRecord query = new LogisticsPushRecord();
            query.setId(record.getId());
            query.setUserPhone(record.getUserPhone());
            ydhService.getLogisticsPushRecord(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<LogisticsPushRecord>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<LogisticsPushRecord> response) {
                            if (response.getData() != null) {
                                showRecord(response.getData());
                            }
                        }
                    });
        }
    }

    private void showRecord(LogisticsPushRecord pushRecord) {
        record = pushRecord;
        if (record.getUserPhone() == null) {
            record.setUserPhone(userPhone);
        }
        binding.setLogistics(record);
        binding.logisticsCompany.setText(companyName(record.getLogisticsCompany()));
    }

    private static String companyName(String code) {
        for (LogisticsCompany company : ExpressStationOpeningActivity.initAdapterData()) {
            if (company.getCompanyCode().equals(code)) {
                return company.getCompanyName();
            }
        }
        return "选择快递公司";
    }

    public class ViewClick {

        public void onSelectLogisticsCompany() {
            final List<LogisticsCompany> companies = ExpressStationOpeningActivity.initAdapterData();
            String[] names = new String[companies.size()];
            int checked = -1;
            for (int i = 0; i < companies.size(); i++) {
                names[i] = companies.get(i).getCompanyName();
                if (companies.get(i).getCompanyCode().equals(record.getLogisticsCompany())) {
                    checked = i;
                }
            }
            new AlertDialog.Builder(context)
                    .setTitle("选择快递公司")
                    .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            record.setLogisticsCompany(companies.get(which).getCompanyCode());
                            binding.logisticsCompany.setText(companies.get(which).getCompanyName());
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public void onSubmit() {
            if (isEmpty(record.getBillcode())) {
                showToastShort("请输入运单号");
                return;
            }
            if (isEmpty(record.getLogisticsCompany())) {
                showToastShort("请选择快递公司");
                return;
            }
            ydhService.updateLogisticsPushRecord(record)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            showToastLong("提交成功");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }
}
