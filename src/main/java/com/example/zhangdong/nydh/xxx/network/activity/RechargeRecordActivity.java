/*
 * Shows the signed-in user's recharge orders as a paged list and lets an order be paid again. The
 * first page comes from loadData, and each later page is requested by the adapter's load-more
 * callback. That callback reads the page number and total from the shared result field, which
 * every successful response replaces. A row button either restarts payment through
 * createRechargeOrder and then Alipay or WeChat, or removes the row from the screen after a
 * confirmation. A successful Alipay payment reloads the list from page 1.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.RechargeRecordAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.RechargeRecord;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.main.RechargeFragment;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityRechargeRecordBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值记录: the user's recharge orders in pages (load more at the end of the list). An unpaid order
 * younger than one hour can be paid again (重新支付) with its own pay type. Opened from a 人工充值
 * push message (extra "data"), it reports RESULT_OK so the message is cleared.
 */
public class RechargeRecordActivity extends BaseActivity {

    private ActivityRechargeRecordBinding binding;
    private RechargeRecordAdapter rechargeRecordAdapter;
    private UserService userService;
    /**
     * Holds the last page response from the server. Its pageNum drives the next request and its
     * total decides when loading stops. It stays null until a first page has arrived.
     */
    private PaginationResult<List<RechargeRecord>> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_record);
        userService = RetrofitManager.create(UserService.class);

        rechargeRecordAdapter = new RechargeRecordAdapter(new ArrayList<RechargeRecord>());
        // Binding the listener to the RecyclerView makes the adapter call onLoadMoreRequested when
        // the user scrolls to the end of the rows.
        rechargeRecordAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView);
        rechargeRecordAdapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(rechargeRecordAdapter);

        // 人工充值消息: showing the records handles it.
        if (getIntent().getStringExtra("data") != null) {
            // The result is set before any data loads, so the caller sees RESULT_OK even if the
            // user leaves at once or the request fails.
            setResult(RESULT_OK);
        }
        loadData();
    }

    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // With no first page yet (still loading, or it failed) there is no page number to
            // continue from, so load-more is simply ended.
            if (result == null) {
                rechargeRecordAdapter.loadMoreEnd();
                return;
            }
            // For example, a total of 25 with 25 rows already shown means there is nothing left to
            // request.
            if (rechargeRecordAdapter.getData().size() >= result.getTotal()) {
                rechargeRecordAdapter.loadMoreEnd(true);
                return;
            }
            // The query carries only the phone. The page asked for is the last pageNum plus one,
            // so after page 2 this asks for page 3.
            RechargeRecord record = new RechargeRecord();
            record.setUserPhone(userPhone);
            userService.getRechargeRecord(record, result.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<RechargeRecord>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<RechargeRecord>>> t) {
                            // result is replaced before addData, so loadEnd compares the grown
                            // list with the newest total and the next request continues from this
                            // page.
                            result = t.getData();
                            rechargeRecordAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            // Marks this load as failed, so the adapter leaves its loading state
                            // instead of waiting forever.
                            rechargeRecordAdapter.loadMoreFail();
                        }
                    });
        }
    };

    /**
     * Always requests page 1 and replaces every row, so the same call serves both the first load
     * and the refresh after a payment. Only a success touches the list; a failed request leaves
     * the current rows as they are.
     */
    private void loadData() {
        RechargeRecord record = new RechargeRecord();
        record.setUserPhone(userPhone);
        userService.getRechargeRecord(record, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<RechargeRecord>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<RechargeRecord>>> t) {
                        result = t.getData();
                        rechargeRecordAdapter.setNewData(result.getData());
                        loadEnd();
                    }
                });
    }

    /**
     * Runs after every successful page. It first ends the current load, then closes load-more once
     * all rows are present. For example, a total of 8 with 8 rows after page 1 means no load-more
     * request follows.
     */
    private void loadEnd() {
        rechargeRecordAdapter.loadMoreComplete();
        if (rechargeRecordAdapter.getData().size() >= result.getTotal()) {
            rechargeRecordAdapter.loadMoreEnd();
        }
    }

    /**
     * Handles two row buttons. resubmit starts payment again for that record; del asks first and
     * then drops the row from the adapter only.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            RechargeRecord record = rechargeRecordAdapter.getItem(position);
            if (view.getId() == R.id.resubmit) {
                resubmit(record);
            } else if (view.getId() == R.id.del) {
                // The service has no delete call for recharge records, so the row is only removed
                // from this list; it comes back on the next load.
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("是否从列表中移除该记录?")
                        .setPositiveButton("移除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                rechargeRecordAdapter.remove(position);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        }
    };

    /**
     * 重新支付: asks the server for the payment data of this order again (the record keeps its id)
     * and hands it to Alipay (payType 1) or WeChat (payType 0), as RechargeFragment does.
     */
    private void resubmit(final RechargeRecord record) {
        // The same record, id included, is posted again. The reply is a string map of payment
        // fields, and which keys matter depends on the pay type.
        userService.createRechargeOrder(record)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Map<String, String>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<Map<String, String>> info) {
                        Map<String, String> data = info.getData();
                        // payType is boxed, so null or any value other than 1 falls through to
                        // WeChat; a record with no pay type is therefore paid through WeChat.
                        if (record.getPayType() != null && record.getPayType() == 1) {
                            startAliPay(data.get("orderString"));
                        } else {
                            // The WeChat API is created and registered with the app id shared with
                            // RechargeFragment before every request. sendReq hands the order to
                            // the WeChat app, and no result from it is handled in this class.
                            IWXAPI wxAPI = WXAPIFactory.createWXAPI(context, RechargeFragment.WECHAT_APPID, true);
                            wxAPI.registerApp(RechargeFragment.WECHAT_APPID);
                            PayReq request = new PayReq();
                            // Every PayReq field is copied by key from the server map, so a
                            // missing key leaves that field null.
                            request.appId = data.get("appid");
                            request.partnerId = data.get("partnerid");
                            request.prepayId = data.get("prepayid");
                            request.nonceStr = data.get("noncestr");
                            request.timeStamp = data.get("timestamp");
                            request.packageValue = data.get("package");
                            request.sign = data.get("sign");
                            wxAPI.sendReq(request);
                        }
                    }
                });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on its own thread; the result comes back
     * on the main thread. 9000 is paid (the list reloads to show it).
     */
    private void startAliPay(final String orderString) {
        // Bound to the main looper, so the posted result runs on the thread where toasts and views
        // may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument, true, lets Alipay show its own loading indicator while the
                // call blocks this worker thread.
                final Map<String, String> payResult = new PayTask(RechargeRecordActivity.this).payV2(orderString, true);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // TextUtils.equals accepts a missing resultStatus, which then counts as a
                        // failure. Any status other than 9000, a cancel included, shows the
                        // failure toast.
                        if (TextUtils.equals(payResult.get("resultStatus"), "9000")) {
                            showToastLong("支付成功");
                            // Reloads page 1 so the paid order's new state appears; load-more then
                            // continues from that fresh result.
                            loadData();
                        } else {
                            showToastLong("订单支付失败");
                        }
                    }
                });
            }
        }).start();
    }
}
