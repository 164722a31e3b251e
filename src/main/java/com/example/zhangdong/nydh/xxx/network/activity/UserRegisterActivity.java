/*
 * Runs the phone-number sign-up screen: onCreate binds an empty SysUser and a ViewClick handler to
 * the layout, then shows a modal dialog the user must answer before using the form. ViewClick
 * validates the form twice, first before asking the server for an SMS code and again before
 * submitting, and both requests go through UserService on an IO thread with results delivered on
 * the main thread. A successful code request sets isGetRegisterCaptcha and locks the code button
 * behind a countdown, and onSubmit refuses to run until that flag is set. A successful
 * registration shows a dialog that leads to LoginActivity and closes this screen.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityUserRegisterBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserRegisterActivity extends BaseActivity {

    /**
     * Created from RetrofitManager in onCreate, so it is null until then; both server calls in
     * ViewClick go through it.
     */
    private UserService userService;

    //验证码获取按钮状态
    public static final long ENABLE_TIME = 1000 * 60 * 3; // 3分钟按钮不可用

    private ActivityUserRegisterBinding binding;

    /**
     * Set to true only in the success callback of the code request, and nothing here sets it back,
     * so once one code request has succeeded it stays true for the rest of this activity's life;
     * onSubmit checks it before anything else.
     */
    boolean isGetRegisterCaptcha = false; // 是否获取短信验证码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is kept in a field because every handler reads widgets and the SysUser
        // through it; setUser gives the form an empty bean that the validation later reads back
        // with getUser.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_register);
        binding.setUser(new SysUser());
        binding.setViewClick(new ViewClick());

        userService = RetrofitManager.create(UserService.class);

        // 弹出提示框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog can't be dismissed by back or an outside touch, so the user must pick a
        // button: the positive one only shows a toast and leaves the form open, the negative one
        // closes the activity.
        builder.setTitle("温馨提示")
                .setIcon(R.drawable.ic_alert)
                .setMessage("本应用是快递员专用软件，如果您不是快递员（我是收件人），请不要注册，感谢支持，谢谢！")
                .setPositiveButton("我是快递员", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyToast.showToastLong(context, "感谢支持, 注册赠送1元");
                    }
                }).
                setNegativeButton("我是收件人", new DialogInterface.OnClickListener() {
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
     * Opens the agreement page in WebViewActivity, passing its title and address as the "title"
     * and "url" extras; ViewClick.onDesc forwards here so the layout can reach it.
     */
    public void descClick(View view) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", "用户注册与隐私协议");
        intent.putExtra("url", "http://dev.example/docs/PrivacyOrdinance.html");
        startActivity(intent);
    }

    // 防止重复点击获取验证码
    private void enableButton() {
        // The button is disabled before the timer starts so a second tap can't send another
        // request while the countdown runs.
        binding.getRegisterCaptcha.setEnabled(false);
        // ENABLE_TIME is 1000 * 60 * 3 = 180000 ms and the timer ticks every 1000 ms, so the label
        // shows the seconds left, starting near 180 and counting down; onFinish then re-enables
        // the button and restores its text.
        new CountDownTimer(ENABLE_TIME, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the milliseconds, e.g. 179400 ms becomes 179.
                long time = millisUntilFinished / 1000;
                if (time < 0) {
                    binding.getRegisterCaptcha.setEnabled(true);
                    time = 0;
                }
                binding.getRegisterCaptcha.setText("" + time);
            }

            @Override
            public void onFinish() {
                binding.getRegisterCaptcha.setEnabled(true);
                binding.getRegisterCaptcha.setText("获取");
            }
        }.start();
    }

    // 注册成功, 转到登录界面
    private void tipSuccess() {
        // The dialog can't be cancelled, so its only way out is the button that opens
        // LoginActivity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("注册成功")
                .setIcon(R.drawable.ic_success)
                .setMessage("注册成功, 请使用手机号登录")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // The "source" extra marks this start of LoginActivity as coming from
                        // registration; finish() afterwards removes this screen from the back
                        // stack so back from login won't return to the filled form.
                        intent.putExtra("source", "register");
                        startActivity(intent);
                        finish();
                    }
                })
                .setCancelable(false)
                .show()
                .setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back never closes the screen directly; only the
        // exit button of this dialog finishes it, while the continue button has no listener and
        // just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("提示")
                .setIcon(R.drawable.ic_alert)
                .setMessage("注册未完成, 是否确认退出?")
                .setPositiveButton("继续注册", null)
                .setNegativeButton("退出注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).show();
    }

    /**
     * Handler object set on the binding in onCreate; as an inner class it reaches the activity's
     * binding, service and flag directly.
     */
    public class ViewClick {
        public void onToggleShowPassword() {
            // getInstance() returns shared instances, so the identity check tells whether the text
            // is currently shown in clear; if it is, masking is restored, otherwise the text is
            // unmasked.
            if (binding.password.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 让光标总是指向后面
            Spannable text = binding.password.getText();
            if (text != null) {
                // Index equal to the length puts the cursor after the last character.
                Selection.setSelection(text, text.length());
            }
        }

        public void onToggleShowPassword2() {
            // Same toggle as onToggleShowPassword, applied to the confirm field.
            if (binding.password2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                binding.password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 让光标总是指向后面
            Spannable text = binding.password2.getText();
            if (text != null) {
                Selection.setSelection(text, text.length());
            }
        }

        public void onDesc(View view) {
            descClick(view);
        }

        public void onGetRegisterCaptcha() {
            // Name, account and password are read from the bound SysUser, while the confirm check
            // compares the two password fields' text directly.
            final SysUser user = binding.getUser();
            // Checks run in form order and stop at the first failure, which gets a toast, focus
            // and a three-count shake on that field.
            if (BaseActivity.isEmpty(user.getUserName())) {
                showToastLong("请输入您的姓名");
                binding.userName.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.userName.startAnimation(shake);
                return;
            }
            if (BaseActivity.isEmpty(user.getLoginName())) {
                showToastLong("请输入登录帐号(手机号)");
                binding.loginName.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.loginName.startAnimation(shake);
                return;
            }
            if (!PhoneUtil.checkPhone(user.getLoginName())) {
                showToastLong("登录帐号仅支持手机号");
                binding.loginName.requestFocus();
                // Moves the cursor to the end of the entered number so it can be corrected in
                // place.
                binding.loginName.setSelection(binding.loginName.length());
                Animation shake = shakeAnimation(3);
                binding.loginName.startAnimation(shake);
                return;
            }
            if (BaseActivity.isEmpty(user.getPassword())) {
                showToastLong("请输入密码");
                binding.password.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password.startAnimation(shake);
                return;
            }
            // At least 5 characters are needed: "1234" fails here, "12345" passes.
            if (user.getPassword().length() < 5) {
                showToastLong("密码太简单");
                binding.password.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password.startAnimation(shake);
                return;
            }
            if (BaseActivity.isEmpty(binding.password2.getText().toString())) {
                showToastLong("请输入确认密码");
                binding.password2.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password2.startAnimation(shake);
                return;
            }
            if (!binding.password2.getText().toString().equals(binding.password.getText().toString())) {
                showToastLong("密码不一致");
                binding.password2.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password2.startAnimation(shake);
                return;
            }
            // 隐私协议
            if (!binding.checkboxRegister.isChecked()) {
                // The agreement box is checked last and only shows a toast, with no focus change
                // or shake.
                MyToast.showToastLong(context, "请您阅读并同意<<用户注册与隐私协议>>");
                return;
            }

            // The request is subscribed on an IO thread and observed on the main thread, which the
            // toast and button updates in onSuccess need; only the success path is overridden
            // here.
            userService.getRegisterCaptcha(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> resp) {
                            showToastLong("验证码获取成功,请留意短信");
                            // The flag is set before the countdown starts, so the submit gate
                            // opens as soon as the server reports success.
                            isGetRegisterCaptcha = true;
                            enableButton();
                        }
                    });
        }

        // 注册请求
        public void onSubmit() {
            // This gate comes before any field check, so without a successful code request no
            // other message appears.
            if (!isGetRegisterCaptcha) {
                showToastLong("请先获取验证码");
                return;
            }
            // The checks from onGetRegisterCaptcha are repeated because the fields can be edited
            // after the code was requested.
            final SysUser user = binding.getUser();

            if (BaseActivity.isEmpty(user.getUserName())) {
                showToastLong("请输入您的姓名");
                binding.userName.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.userName.startAnimation(shake);
                return;
            }
            if (BaseActivity.isEmpty(user.getLoginName())) {
                showToastLong("请输入登录帐号(手机号)");
                binding.loginName.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.loginName.startAnimation(shake);
                return;
            }
            if (!PhoneUtil.checkPhone(user.getLoginName())) {
                showToastLong("登录帐号仅支持手机号");
                binding.loginName.requestFocus();
                binding.loginName.setSelection(binding.loginName.length());
                Animation shake = shakeAnimation(3);
                binding.loginName.startAnimation(shake);
                return;
            }
            if (BaseActivity.isEmpty(user.getPassword())) {
                showToastLong("请输入密码");
                binding.password.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password.startAnimation(shake);
                return;
            }
            if (user.getPassword().length() < 5) {
                showToastLong("密码太简单");
                binding.password.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password.startAnimation(shake);
                return;
            }
            if (BaseActivity.isEmpty(binding.password2.getText().toString())) {
                showToastLong("请输入确认密码");
                binding.password2.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password2.startAnimation(shake);
                return;
            }
            if (!binding.password2.getText().toString().equals(binding.password.getText().toString())) {
                showToastLong("密码不一致");
                binding.password2.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password2.startAnimation(shake);
                return;
            }
            // 短信验证码校验
            if (BaseActivity.isEmpty(user.getSalt())) {
                // Going by the prompt, the SMS code is held in the bean's salt field; it is only
                // checked for emptiness, with no length or format rule.
                showToastLong("请输入短信验证码");
                binding.salt.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.salt.startAnimation(shake);
                return;
            }
            // 隐私协议
            if (!binding.checkboxRegister.isChecked()) {
                MyToast.showToastLong(context, "请您阅读并同意<<用户注册与隐私协议>>");
                return;
            }
            // Sends the whole SysUser, including the code in salt; on success tipSuccess leads on
            // to login.
            userService.register(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> resp) {
                            tipSuccess();
                        }
                    });
        }
    }
}
