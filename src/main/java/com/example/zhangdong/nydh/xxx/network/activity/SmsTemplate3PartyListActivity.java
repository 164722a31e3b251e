/*
 * Lets the user pick an SMS template and returns the choice to the caller. It fetches the user's
 * templates and keeps only those with templateType 0. It shows them without row buttons. A tap
 * checks the template's review status: status 1 or 2 only shows a toast, and any other status
 * returns the template as JSON under "result" with RESULT_OK, then finishes.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.SmsTemplateAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateList3partyBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SmsTemplate3PartyListActivity extends BaseActivity {
    private ActivitySmsTemplateList3partyBinding binding;
    private SmsTemplateAdapter smsTemplateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_template_list_3party);
        getIntent();
        smsTemplateAdapter = new SmsTemplateAdapter(new ArrayList<>());
        // Passes false to the adapter's setShowButton, since this screen only picks a template.
        smsTemplateAdapter.setShowButton(false);
        smsTemplateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SmsTemplate smsTemplate = smsTemplateAdapter.getItem(position);
                // Status 1 means not yet reviewed and 2 means rejected; any other value, 0
                // included, lets the template be returned.
                if (smsTemplate.getReviewedStatus() == 1) {
                    showToastLong("模版未审核");
                } else if (smsTemplate.getReviewedStatus() == 2) {
                    showToastLong("模版审核被拒绝, 不能使用");
                } else {
                    Intent intent = new Intent();
                    // The caller must parse the "result" extra as a JSON SmsTemplate.
                    intent.putExtra("result", new Gson().toJson(smsTemplate));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(smsTemplateAdapter);
        loadData();
    }

    private void loadData(){
        SmsTemplate smsTemplate = new SmsTemplate();
        // The query carries only the user's phone number.
        smsTemplate.setUserPhone(userPhone);
        ydhService.getSmsTemplateList(smsTemplate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsTemplate>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsTemplate>> response) {
                        List<SmsTemplate> datas = response.getData();
                        filterData(datas);
                    }
                });
    }

    // 只保留templateType为0的模版
    private void filterData(List<SmsTemplate> datas){
        List<SmsTemplate> templateList = new ArrayList<>();
        for(int i=0; i<datas.size(); i++){
            SmsTemplate smsTemplate = datas.get(i);
            if(smsTemplate.getTemplateType() == 0){
                templateList.add(smsTemplate);
            }
        }
        smsTemplateAdapter.setNewData(templateList);
    }
}
