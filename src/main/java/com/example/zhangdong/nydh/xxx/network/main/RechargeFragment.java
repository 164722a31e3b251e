/*
 * Shows recharge packages in a three-column grid and lets the user pay for the selected one by
 * Alipay or WeChat. The package list is fetched again on resume and whenever the fragment is
 * unhidden, but no more than once per ten seconds after a successful load. Submitting asks the
 * server to create an order for the user's phone and the chosen package. For Alipay, the SDK runs
 * on a worker thread and the handler brings its result back to the UI thread. For WeChat, the
 * server's fields are copied into a PayReq and passed to the API registered in onCreate.
 */
package com.example.zhangdong.nydh.xxx.network.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.activity.RechargeRecordActivity;
import com.example.zhangdong.nydh.xxx.network.adapter.RechargePackageAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.RechargePackage;
import com.example.zhangdong.nydh.xxx.network.bean.RechargeRecord;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.FragmentRechargeBinding;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RechargeFragment extends BaseFragment {

    public static String WECHAT_APPID = "YOUR_WECHAT_APP_ID";

    public static String WECHAT_SECRET = "YOUR_WECHAT_APP_SECRET";

    private FragmentRechargeBinding binding;

    private UserService userService;

    private RechargePackageAdapter rechargePackageAdapter;

    private IWXAPI wxAPI;

    /**
     * Tells the three clickable views apart by comparing identity with the binding's views, so it
     * only works once onCreateView has set binding.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == binding.rechargeRecord) {
                gotuRechargeRecord();
            } else if (v == binding.submit) {
                submit();
            } else if (v == binding.packageDesc) {
                tip();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_recharge);
        userService = RetrofitManager.create(UserService.class);
        // The WeChat API is created and registered with the app id before any view exists, so it
        // is ready when submit sends a payment request through it.
        wxAPI = WXAPIFactory.createWXAPI(context, WECHAT_APPID, true);
        wxAPI.registerApp(WECHAT_APPID);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recharge, container, false);
        // Listeners are attached here because binding only holds views after the inflate above.
        binding.rechargeRecord.setOnClickListener(onClickListener);
        binding.submit.setOnClickListener(onClickListener);
        binding.packageDesc.setOnClickListener(onClickListener);
        rootView = binding.getRoot();
        return rootView;
    }

    /**
     * Shows the fee rules and the no-refund notice. The empty positive handler just lets the
     * button close the dialog, and a tap outside does not dismiss it.
     */
    private void tip () {
        new AlertDialog.Builder(context)
                .setTitle("说明")
                .setMessage("扣费标准:\n"
                + "1、短信和云呼4分一条。\n"
                + "2、微信通知2.5分一条。\n"
                + "3、短信+电话通知，2个都要扣费。\n"
                + "4、电话失败自动发短信，只收短信费。\n"
                + "5、微信优先，无微信发短信先扣4分，发成功第二天统一退1.5分, 微信发失败自动发短信。\n"
                + "6、微信+短信通知，2个都要扣费。\n"
                + "声明：\n"
                + "充值后不能退费。")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is filled by loadPackage, which onResume calls after this
        // method, so the success callback finds an adapter to update.
        rechargePackageAdapter = new RechargePackageAdapter(new ArrayList<>());
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerView.setAdapter(rechargePackageAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadPackage();
    }

    private void gotuRechargeRecord () {
        startActivity(new Intent(context, RechargeRecordActivity.class));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadPackage();
        }
    }

    /**
     * Time of the last successful package load, in milliseconds; the starting value of 0 lets the
     * first call through.
     */
    long updateTime = 0L;

    private void loadPackage () {
        long now = System.currentTimeMillis();
        // Throttles reloads: with updateTime at 100000, a call at 105000 returns early and one at
        // 110000 fetches again. A failed request never sets updateTime, so it does not start the
        // ten-second wait.
        if (now - updateTime < 10000) {
            return;
        }

        userService.getPackageList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<RechargePackage>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<RechargePackage>> info) {
                        List<RechargePackage> infoData = info.getData();
                        // A null data list is replaced by an empty one, so the adapter is cleared
                        // rather than handed null.
                        if (infoData == null) {
                            infoData = new ArrayList<>();
                        }
                        updateTime = System.currentTimeMillis();
                        rechargePackageAdapter.setNewData(infoData);
                    }
                });
    }

    private void submit () {
        // Both checks show a toast and return before any order request is made.
        RechargePackage selectItem = rechargePackageAdapter.getSelectItem();
        if (selectItem == null) {
            MyToast.showToastLong(context, "请选择充值套餐");
            return;
        }

        if (!binding.aliPay.isChecked() && !binding.wxPay.isChecked()) {
            MyToast.showToastLong(context, "请选择支付方式");
            return;
        }

        RechargeRecord rechargeRecord = new RechargeRecord();
        rechargeRecord.setUserPhone(userPhone);
        rechargeRecord.setPackageId(selectItem.getId());
        // Alipay takes precedence if both boxes are checked; pay type 1 marks Alipay orders and 0
        // marks WeChat ones.
        if (binding.aliPay.isChecked()) {
            rechargeRecord.setPayType(1L);
            userService.createRechargeOrder(rechargeRecord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<Map<String, String>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<Map<String, String>> info) {
                            // The server's orderString is passed unchanged to the Alipay SDK.
                            String orderString = info.getData().get("orderString");
                            startAliPay(orderString);
                        }
                    });
        } else {
            rechargeRecord.setPayType(0L);

            userService.createRechargeOrder(rechargeRecord)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<Map<String, String>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<Map<String, String>> info) {
                            // Each PayReq field is copied from the server map under its lowercase
                            // key before the request is sent to WeChat.
                            Map<String, String> resultMap = info.getData();
                            PayReq request = new PayReq();
                            request.appId = resultMap.get("appid");
                            request.partnerId = resultMap.get("partnerid");
                            request.prepayId= resultMap.get("prepayid");
                            request.nonceStr= resultMap.get("noncestr");
                            request.timeStamp= resultMap.get("timestamp");
                            request.packageValue = resultMap.get("package");
                            request.sign= resultMap.get("sign");
                            wxAPI.sendReq(request);
                        }
                    });
        }
    }

    /**
     * Shown when the Alipay status is 8000 or 6004; it offers to open the recharge record screen,
     * and cancel just closes it.
     */
    private void tipBill () {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("支付完成, 查看充值记录")
                .setPositiveButton("去查看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(context, RechargeRecordActivity.class));
                    }
                })
                .setNegativeButton("取消", null)
                .show()
                .setCanceledOnTouchOutside(false);;
    }

    /**
     * Tags Alipay result messages so the handler ignores any other message.
     */
    private final int SDK_PAY_FLAG = 1;

    private void startAliPay (final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a new thread;
                // its result map travels to the handler as msg.obj.
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = Message.obtain();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the fragment, where the toasts and dialogs for the payment result can be shown.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                Map<String, String> payResult = (Map<String, String>) msg.obj;
                // Only resultStatus is read: 9000 shows a success toast, 8000 or 6004 opens
                // tipBill, and any other value, including a missing one, shows the failure toast.
                String resultStatus = payResult.get("resultStatus");
                if (TextUtils.equals(resultStatus, "9000")) {
                    MyToast.showToastLong(context, "支付成功");
                } else if (TextUtils.equals(resultStatus, "8000") || TextUtils.equals(resultStatus, "6004")) {
                    tipBill();
                } else {
                    MyToast.showToastLong(context, "订单支付失败");
                }
            }
        }
    };
}
