/*
 * Shows the courier companies a parcel station can switch to agency collection, and gates each
 * switch-on behind review status, station info and an agreement checkbox. onCreate builds a fixed
 * local company list once and binds it to the adapter. Each onResume fetches the station record,
 * which sets the review state, and the server push settings, which are merged into those same
 * company objects by company code. Item taps and the one-click button read that shared state. They
 * then build status-0 push settings and pass them to postSave, which only shows a toast.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.adapter.LogisticsCompanyAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushSettings;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityOpeningListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流公司开通页面
 */
public class ExpressStationOpeningActivity extends BaseActivity {


    private ActivityOpeningListBinding binding;
    //是否已审核
    private boolean isReviewed = false;
    //驿站信息
    private ExpressStationInfo expressStationInfo;
    private YdhService ydhService;
    private LogisticsCompanyAdapter logisticsCompanyAdapter;
    /**
     * The same list instance is held by the adapter, updated in place by handlerAdapterData and
     * scanned by openList, so changes to its items show up in all three places.
     */
    private List<LogisticsCompany> companiesList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opening_list);
        binding.setViewClick(new ViewClick());
        companiesList = initAdapterData();
        logisticsCompanyAdapter = new LogisticsCompanyAdapter(companiesList);
        logisticsCompanyAdapter.openLoadAnimation();
        logisticsCompanyAdapter.setOnItemClickListener(itemClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(logisticsCompanyAdapter);
        // The service is created after the adapter, so the list is visible with local defaults
        // before any server data arrives.
        ydhService = RetrofitManager.create(YdhService.class);
    }

    private void infoTip() {
        // Not cancelable and not closed by outside touches, so the user must either go fill in
        // station info or leave this screen.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("开通驿站代收功能物流公司需要您填写驿站信息")
                .setPositiveButton("去填写", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(context, ExpressStationSettingActivity.class));
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false).show()
                .setCanceledOnTouchOutside(false);
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Checks run in this order: review state first, then the local enable flag, then the
            // server state, then station info and the checkbox.
            if (!isReviewed) {
                tipInReview(expressStationInfo);
                return;
            }
            LogisticsCompany itemData = logisticsCompanyAdapter.getItem(position);
            if (!itemData.isEnable()) {
                showToastLong("后台对接中,敬请期待");
                return;
            }
            // A company already switched on at the server opens its detail screen, which receives
            // the whole item serialized as JSON plus its icon.
            if (itemData.isServerEnable()) {
                Intent intent = new Intent(context, ExpressStationInfoActivity.class);
                intent.putExtra("logo",itemData.getIcon());
                intent.putExtra("jsonData", new Gson().toJson(itemData));
                startActivity(intent);
            }else{
                // This null check only matters once isReviewed is true. That value is only set to
                // true from a non-null station record, so it guards a record cleared or missing
                // later.
                if(expressStationInfo == null){
                    infoTip();
                }else{
                    open(itemData);
                }

            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the settings or detail screens refreshes both
        // the review state and the push settings. The two requests run independently and may
        // finish in either order.
        ydhService.getExpressStationInfo(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<ExpressStationInfo>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<ExpressStationInfo> response) {
                        expressStationInfo = response.getData();
                        // The status is compared as text, so it works whether getReviewedStatus
                        // returns a number or a string. Status 3 marks the station reviewed,
                        // status 2 prompts that review is pending, and any other value calls
                        // tipReviewed while leaving isReviewed unchanged.
                        if ("3".equals(String.valueOf(expressStationInfo.getReviewedStatus()))) {
                            isReviewed = true;
                        } else if ("2".equals(String.valueOf(expressStationInfo.getReviewedStatus()))) {
                            isReviewed = false;
                            tipInReview(expressStationInfo);
                        } else {
                            tipReviewed();
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        infoTip();
                    }
                });
        // Push settings load without waiting for the station-info result.
        loadPushSettings();
    }

    private void loadPushSettings() {
        ydhService.getPushSettings(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<LogisticsPushSettings>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<LogisticsPushSettings>> response) {
                        handlerAdapterData(response.getData());
                    }
                });
    }

    /**
     * For each server entry, every local company with the same code is updated. For example, an
     * entry for code 5 with status 0 marks the YTO item server-enabled, while status 1 marks it
     * disabled. Codes with no server entry keep their previous state.
     */
    private void handlerAdapterData(List<LogisticsPushSettings> data) {
        for (int j = 0; j < data.size(); j++) {
            LogisticsPushSettings logisticsPushSettings = data.get(j);
            for (int i = 0; i < companiesList.size(); i++) {
                LogisticsCompany logisticsCompany = companiesList.get(i);
                if (logisticsCompany.getCompanyCode().equals(logisticsPushSettings.getLogisticsCompany())) {
                    //服务端为0表示开启
                    logisticsCompany.setServerEnable("0".equals(String.valueOf(logisticsPushSettings.getStatus())));
                    companiesList.set(i, logisticsCompany);
                    // The matched settings object is kept so later switch-on requests can reuse
                    // its id.
                    logisticsCompany.setPushSettings(logisticsPushSettings);
                }
            }
        }
        // Passes the same list back to the adapter so the updated items are redrawn.
        logisticsCompanyAdapter.setNewData(companiesList);
    }


    /**
     * Builds a new list on each call. The third constructor argument feeds the local enable flag
     * that item taps and openList test. Items are added in display order, which places J&T fourth
     * rather than last.
     */
    public static List<LogisticsCompany> initAdapterData() {
        List<LogisticsCompany> companies = new ArrayList<>();
        LogisticsCompany shentong = new LogisticsCompany("申通快递", "1", true, R.drawable.icon_shengtong);
        shentong.setDesc("入库即代收，出库即签收，无时效");
        LogisticsCompany baishi = new LogisticsCompany("百世快递", "4", true, R.drawable.icon_baishi);
        baishi.setDesc("入库即代收，出库即签收，无时效");
        LogisticsCompany yuantong = new LogisticsCompany("圆通快递", "5", true, R.drawable.icon_yuantong);
        yuantong.setDesc("入库即代收，出库即签收，驿站时效6天");
        LogisticsCompany yunda = new LogisticsCompany("韵达快递", "2", false, R.drawable.icon_yunda);
        yunda.setDesc("入库即代签收（代签收不是签收），出库即签收（物流不显示签收），驿站时效6天");
        LogisticsCompany zhongtong = new LogisticsCompany("中通快递", "3", false, R.drawable.icon_zhongtong);
        zhongtong.setDesc("入库即代收，出库即签收，驿站时效4天");
        LogisticsCompany tiantian = new LogisticsCompany("天天快递", "6", false, R.drawable.icon_tiantian);
        tiantian.setDesc("入库即代收，出库即签收，无时效");
        LogisticsCompany jitu = new LogisticsCompany("极兔快递", "7", true, R.drawable.icon_jt);
        jitu.setDesc("入库即代收，出库即签收，驿站时效7天");
        companies.add(shentong);
        companies.add(baishi);
        companies.add(yuantong);
        companies.add(jitu);
        companies.add(yunda);
        companies.add(zhongtong);
        companies.add(tiantian);
        return companies;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.info) {
            Intent intent = new Intent(context, ExpressStationSettingActivity.class);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The angle brackets are written as HTML entities so Html.fromHtml shows them as literal text.
     * The line break and red font tags are rendered as markup.
     */
    private String message = "我已阅读&lt;&lt;时效和驿站代收协议&gt;&gt;" +
            "<br/>" +
            "<font color='#FF0000'>开通代收后，请务必停用其它系统的到派签收，以免引起二次签收被罚款！</font>";

    public class ViewClick {

        //同意选框
        public void onAuth() {
            // Opening the agreement also ticks the checkbox, so viewing it counts as agreeing.
            gotoWebview();
        }

        //一键开通所有物流公司
        public void onSubmit() {
            new AlertDialog.Builder(context)
                    .setTitle("一键开通代收功能")
                    .setMessage(Html.fromHtml(message))
                    .setPositiveButton("同意开通代收", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            openList();
                        }
                    })
                    .setNegativeButton("取消", null).setCancelable(false).show()
                    .setCanceledOnTouchOutside(false);
        }

    }

    /**
     * 显示协议
     */
    private void gotoWebview() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "驿站代收协议");
        intent.putExtra("url", "file:///android_asset/collection_agreement.html");
        // The checkbox is ticked before the web page starts, so it is already set when the user
        // comes back.
        binding.checkboxAuth.setChecked(true);
        startActivity(intent);
    }


    private void open(LogisticsCompany itemData) {
        // Without the ticked checkbox, the confirmation dialog never opens and the agreement row
        // shakes instead.
        if (!binding.checkboxAuth.isChecked()) {
            showToastLong("请您阅读并同意<<时效和驿站代收协议>>");
            binding.authLayout.startAnimation(shakeAnimation(5));
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("开通"+itemData.getCompanyName()+"代收功能")
                .setMessage(Html.fromHtml(message))
                .setPositiveButton("同意开通代收", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openItem(itemData);
                    }
                })
                .setNegativeButton("取消", null).setCancelable(false).show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Sends one entry with status 0 for this company. The id of any previously loaded settings is
     * copied so the request refers to the existing server record.
     */
    private void openItem(LogisticsCompany itemData) {
        List<LogisticsPushSettings> requestParams = new ArrayList<>();
        LogisticsPushSettings logisticsPushSettings = new LogisticsPushSettings();
        logisticsPushSettings.setLogisticsCompany(itemData.getCompanyCode());
        //status 0 代表开通代收
        logisticsPushSettings.setStatus(0L);
        logisticsPushSettings.setUserPhone(userPhone);
        if (itemData.getPushSettings() != null) {
            logisticsPushSettings.setId(itemData.getPushSettings().getId());
        }
        requestParams.add(logisticsPushSettings);
        postSave(requestParams);

    }

    private void openList() {
        List<LogisticsPushSettings> requestParams = new ArrayList<>();
        for (int j = 0; j < companiesList.size(); j++) {
            LogisticsCompany itemData = companiesList.get(j);
            // Only locally enabled companies that are not yet on at the server are collected. For
            // existing settings, the loaded object itself is modified, so its status reads 0
            // locally even if the save does not happen.
            if (itemData.isEnable() && !itemData.isServerEnable()) {
                LogisticsPushSettings logisticsPushSettings;
                if (itemData.getPushSettings() == null) {
                    logisticsPushSettings = new LogisticsPushSettings();
                } else {
                    logisticsPushSettings = itemData.getPushSettings();
                }
                logisticsPushSettings.setLogisticsCompany(itemData.getCompanyCode());
                //status 0 代表开通代收
                logisticsPushSettings.setStatus(0L);
                logisticsPushSettings.setUserPhone(userPhone);
                // This copies the object's own id back onto itself when it was reused, so the id
                // stays the same.
                if (itemData.getPushSettings() != null) {
                    logisticsPushSettings.setId(itemData.getPushSettings().getId());
                }
                requestParams.add(logisticsPushSettings);
            }
        }
        // The checkbox is checked after the list is built. If it is unticked, nothing is sent, but
        // reused settings objects have already been changed above.
        if (!binding.checkboxAuth.isChecked()) {
            showToastLong("请您阅读并同意<<时效和驿站代收协议>>");
            binding.authLayout.startAnimation(shakeAnimation(5));
            return;
        }
        // An empty list means every enabled company is already on at the server.
        if (requestParams.size() == 0) {
            showToastLong("您已经开通全部");
            return;
        }
        postSave(requestParams);
    }

    private void postSave(List<LogisticsPushSettings> requestParams) {
        // Every switch-on path ends here. It shows a toast asking the user to contact support, and
        // the built request list is not read.
        showToastLong("请联系客服开通代收功能");
    }

}
