/*
 * Lets an account owner create a sub-account through a bound form. The form's SubAccount bean
 * starts with the owner's userPhone. onCode checks the name and phone, asks the server for a
 * verification code, and starts a three-minute countdown on the code button. onSubmit checks four
 * fields in order and posts the bean; on success the caller gets RESULT_OK, and a dialog offers
 * either a fresh form or a return. cancelTimer restores the code button and runs on reset and on
 * destroy.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySubAccountAddBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SubAccountAddActivity extends BaseActivity {

    private ActivitySubAccountAddBinding binding;

    /**
     * Created from RetrofitManager in onCreate, and used for both the code request and the add
     * request.
     */
    private UserService userService;

    /**
     * Null until a code request succeeds, and replaced by a new timer on each later success.
     */
    private MyCountDownTimer myCountDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_account_add);
        binding.setViewClick(new ViewClick());
        SubAccount account = new SubAccount();
        // userPhone is the owner's phone from the base class, and each new sub-account form
        // carries it.
        account.setUserPhone(userPhone);
        binding.setSubAccount(account);

        userService = RetrofitManager.create(UserService.class);
    }

    public class ViewClick {

        public void onCode() {
            SubAccount account = binding.getSubAccount();
            if (isEmpty(account.getSubAccountName())) {
                showToastLong("请输入子帐号备注名");
                binding.subAccountName.requestFocus();
                return;
            }

            // The phone must pass PhoneUtil.checkPhone and differ from the owner's own phone. The
            // name check returns first, so at most one toast appears.
            if (PhoneUtil.checkPhone(account.getSubAccountPhone())
                    && !account.getSubAccountPhone().equals(userPhone)) {
                userService.getSubAccountCaptcha(account)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context) {
                            @Override
                            public void onSuccess(ResponseInfo<String> response) {
                                // The button is disabled only after the server accepts the
                                // request, so a failed request leaves it usable for a retry.
                                binding.codeButton.setEnabled(false);
                                showToastLong("验证码获取成功，请注意查收");
                                myCountDownTimer = new MyCountDownTimer();
                                myCountDownTimer.start();
                            }
                        });
            } else {
                showToastLong("请输入正确的手机号");
                binding.subAccountPhone.requestFocus();
            }
        }

        public void onSubmit() {
            SubAccount account = binding.getSubAccount();
            // The checks run in the order name, phone, password, code. The first failing field
            // gets a toast and focus, and nothing is sent.
            if(isEmpty(account.getSubAccountName())){
                showToastLong("请输入子帐号备注名");
                binding.subAccountName.requestFocus();
            } else if( !PhoneUtil.checkPhone(account.getSubAccountPhone())){
                showToastLong("请输入正确的手机号");
                binding.subAccountPhone.requestFocus();
            } else if(isEmpty(account.getPassword())){
                showToastLong("请输入子帐号登录密码");
                binding.password.requestFocus();
            } else if(isEmpty(account.getCode())){
                showToastLong("请输入验证码");
                binding.code.requestFocus();
            } else {
                userService.addSubAccount(account)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context) {
                            @Override
                            public void onSuccess(ResponseInfo<String> response) {
                                // The result is set before the dialog, so the caller receives
                                // RESULT_OK whichever button is pressed, even after further
                                // additions.
                                setResult(RESULT_OK);
                                showSuccess();
                            }
                        });
            }
        }

    }

    private void showSuccess(){
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_success)
                .setMessage("子帐号增加成功")
                .setPositiveButton("继续增加", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A fresh bean clears the form but keeps the owner phone. cancelTimer lets
                        // a new code be requested at once.
                        SubAccount account = new SubAccount();
                        account.setUserPhone(userPhone);
                        binding.setSubAccount(account);
                        cancelTimer();
                    }
                })
                .setNeutralButton("返回列表", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show().setCanceledOnTouchOutside(false);
    }

    private void cancelTimer() {
        binding.codeButton.setEnabled(true);
        binding.codeButton.setText("获取验证码");
        // isFinish is set only by onFinish, so a timer that has run out is not cancelled. The
        // button is restored either way.
        if (myCountDownTimer != null && !myCountDownTimer.isFinish) {
            myCountDownTimer.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelTimer();
    }

    private class MyCountDownTimer extends CountDownTimer {
        private boolean isFinish;

        public MyCountDownTimer() {
            // Runs 180000 ms in total, with a tick every 1000 ms.
            super(180 * 1000, 1000);
        }

        @Override
        public void onTick(long millis) {
            // Integer division truncates, e.g. 59400 ms remaining shows 59.
            binding.codeButton.setText("" + (millis / 1000));
        }

        @Override
        public void onFinish() {
            isFinish = true;
            binding.codeButton.setEnabled(true);
            binding.codeButton.setText("获取验证码");
        }
    }

}
