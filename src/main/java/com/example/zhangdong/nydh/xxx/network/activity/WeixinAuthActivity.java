/*
 * Lets a store account authorize a WeChat mini-program binding. onCreate checks the logged-in
 * user's weixinPropaganda flag, and loadInfo asks the server for the store propaganda record; only
 * reviewed status 3 opens the scanner through ViewClick.onScan. The scan comes back in
 * onActivityResult under request code 1. decodeQrcode decrypts it with aesKey, parses the JSON and
 * reads the token payload through getUserPhone and getUnionid into a WeixinFriend kept in
 * scanObject. onSubmit sends that object with addWxBinding, and every refusal or success dialog
 * closes the activity through its only button.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StorePropagandaVo;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinFriend;
import com.example.zhangdong.nydh.xxx.network.util.AESCode;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityWeixinAuthBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class WeixinAuthActivity extends BaseActivity {

    private ActivityWeixinAuthBinding binding;
    private UserService userService;
    /**
     * Key handed to AESCode.decode for every scanned string; a code encrypted with any other key
     * fails in decodeQrcode and ends in a toast.
     */
    private String aesKey = "YOUR_AES_KEY_16B";
    /**
     * Stays null until a scan decodes completely, which keeps onSubmit a no-op before then.
     */
    private WeixinFriend scanObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_weixin_auth);
        binding.setViewClick(new ViewClick());
        userService = RetrofitManager.create(UserService.class);

        // Any exception while reading the authority chain, such as a null login user, falls
        // through to loadInfo, so the server check decides instead of the local flag.
        try {
            //判断是否为审核通过用户
            int proFlag = DataSaveUtil.getInstance().getLoginUser().getUserAuthority().getWeixinPropaganda();
            // Only flag value 1 goes on to the server check; any other value ends in the error
            // dialog.
            if(proFlag == 1) {
                loadInfo();
            } else {
                showErrorTip();
            }
        } catch(Exception e) {
            loadInfo();
        }

    }

    private void loadInfo() {
        //获取门店信息
        userService.getStorePropagandaInfo(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<StorePropagandaVo>(context){
                    @Override
                    public void onSuccess(ResponseInfo<StorePropagandaVo> responseInfo) {
                        StorePropagandaVo vo = responseInfo.getData();
                        // The scanner opens only for non-null data with reviewed status 3;
                        // everything else shows the error dialog.
                        if(vo != null && vo.getStorePropaganda().getReviewedStatus() == 3) {
                            binding.getViewClick().onScan();
                        } else {
                            showErrorTip();
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException ex) {
                        super.onFault(ex);
                        // After a failed request the scan button stays disabled, so no scan can
                        // start without a new store check.
                        binding.scan.setEnabled(false);
                    }
                });
    }

    private void showErrorTip() {
        // Neither the back key nor an outside touch dismisses it, so the only way out is the
        // button, which finishes the activity.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_alert)
                .setMessage("此功能为\"门店宣传\"审核通过用户使用!")
                .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    /**
     * Click handlers set on the binding in onCreate; loadInfo also calls onScan directly through
     * binding.getViewClick().
     */
    public class ViewClick {
        public void onScan() {
            // 进入扫一扫界面
            Intent scanIntent = new Intent(context, CaptureActivity.class);
            // CaptureActivity receives the title and scanType extras; request code 0x01 is the 1
            // that onActivityResult checks before decoding.
            scanIntent.putExtra("title", "请扫描微信小程序授权码");
            scanIntent.putExtra("scanType", 6);
            ((Activity)context).startActivityForResult(scanIntent, 0x01);
        }

        public void onSubmit() {
            if(scanObject == null) return;
            userService.addWxBinding(scanObject)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context){
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // Success closes the activity through the dialog button; onFault is
                            // not overridden here.
                            new AlertDialog.Builder(context)
                                    .setTitle("绑定成功")
                                    .setMessage("您已授权微信小程序绑定代收号码!")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setCancelable(false)
                                    .show()
                                    .setCanceledOnTouchOutside(false);
                        }
                    });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored, leaving any earlier scanObject in
        // place.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            decodeQrcode(result);
        }
    }

    private void decodeQrcode(String result) {
        try {
            Log.i("decode", "扫描结果: "+ result);
            // Spaces become '+' before decryption, e.g. 'ab cd' turns into 'ab+cd', so a string
            // whose plus signs arrived as spaces still decrypts.
            result = result.replace(" ", "+");
            result = AESCode.decode(result, aesKey);
            JSONObject jsonObject = new JSONObject(result);
            // optString gives an empty string for a missing key, so an absent phone or remark does
            // not throw.
            String token = jsonObject.optString("token");
            String receiptPhone = jsonObject.optString("phone");
            String remark = jsonObject.optString("remark");

            //解析token
            String userPhone = getUserPhone(token);
            // Both helpers parse the same token; a malformed token throws RuntimeException with
            // message token错误, which the catch below shows in the toast.
            String unionid = getUnionid(token);

            //准备扫描对象
            WeixinFriend friend = new WeixinFriend();
            friend.setUnionid(unionid);
            friend.setReceiptPhone(receiptPhone);
            friend.setUserPhone(userPhone);
            friend.setRemark(remark);

            // The target is stored and the confirmation panel shown only after every step above
            // has succeeded.
            this.scanObject = friend;
            binding.message.setText("授权绑定此用户绑定号码: "+ receiptPhone);
            binding.viewLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            // Decryption, JSON and token errors all end here; scanObject keeps its previous value.
            Log.i("decode", "解码失败", e);
            showToastLong("解码失败: "+ e.getMessage());
        }
    }

    /**
     * 解析token
     */
    public static String getUnionid(String token) {
        // Takes the second dot-separated piece (for 'a.b.c' that is 'b'), Base64-decodes it,
        // parses it as JSON and reads unionid. A null token, fewer than two pieces, bad Base64 or
        // non-JSON text is rethrown as token错误 without the cause.
        try {
            String[] pieces = token.split("\\.");
            String payload = pieces[1];
            JSONObject object = new JSONObject(new String(Base64.decode(payload, Base64.NO_WRAP)));
            return object.optString("unionid");
        } catch (Exception e) {
            throw new RuntimeException("token错误");
        }
    }

    /**
     * Same payload parsing as getUnionid, reading the phone key; a missing key yields an empty
     * string.
     */
    public static String getUserPhone(String token) {
        try {
            String[] pieces = token.split("\\.");
            String payload = pieces[1];
            JSONObject object = new JSONObject(new String(Base64.decode(payload, Base64.NO_WRAP)));
            return object.optString("phone");
        } catch (Exception e) {
            throw new RuntimeException("token错误");
        }
    }
}
