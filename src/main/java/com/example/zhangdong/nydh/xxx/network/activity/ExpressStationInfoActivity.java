package com.example.zhangdong.nydh.xxx.network.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityExpressStationInfoBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 物流公司代收已开通: shows the company (extras "logo" = icon drawable, "jsonData" = LogisticsCompany
 * JSON, sent by ExpressStationOpeningActivity) and the station info it was opened with, read-only.
 */
public class ExpressStationInfoActivity extends BaseActivity {

    private ActivityExpressStationInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_express_station_info);
        binding.setViewClick(new ViewClick());

        binding.logo.setImageResource(getIntent().getIntExtra("logo", 0));
        LogisticsCompany company = new Gson().fromJson(getIntent().getStringExtra("jsonData"), LogisticsCompany.class);
        actionBar.setTitle(company.getCompanyName());
        String status = company.getCompanyName() + " 已开通代收";
        if (isNotEmpoty(company.getDesc())) {
            status += "\n" + company.getDesc();
        }
        binding.openStatus.setText(status);

        ydhService.getExpressStationInfo(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<ExpressStationInfo>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<ExpressStationInfo> response) {
                        binding.setInfo(response.getData());
                    }
                });
    }

    public class ViewClick {
        public void onClose() {
            finish();
        }
    }
}
