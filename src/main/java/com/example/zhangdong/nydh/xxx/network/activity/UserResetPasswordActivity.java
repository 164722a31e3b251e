/*
 * Resets a user's password in two steps, confirmed by an SMS code. Two-way data binding fills a
 * SysUser with the login name, new password and SMS code typed into the layout, and the ViewClick
 * handlers read that bean back. onGetRegisterCaptcha checks the form, asks the server for a code
 * and, on success, sets isGetRegisterCaptcha and starts a 180-second countdown on the code button.
 * onSubmit refuses to run until that flag is set, checks the form again plus the code, and sends
 * the reset. A successful reset shows a dialog that can only be closed by going to login.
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
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityUserResetPwdBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class UserResetPasswordActivity extends BaseActivity {

    /**
     * Set to true only in the success callback of the code request, and never cleared in this
     * class, so later submissions do not need a new code.
     */
    boolean isGetRegisterCaptcha = false;
    private ActivityUserResetPwdBinding binding;
    private UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_reset_pwd);
        // The empty bean is the one the handlers read through binding.getUser(); layout edits
        // write into it, with the SMS code stored in its salt field.
        binding.setUser(new SysUser());
        binding.setViewClick(new ViewClick());
        // Both handlers that talk to the server use this service, so it must exist before any
        // click is handled.
        userService = RetrofitManager.create(UserService.class);
    }

    /**
     * Disables the code button and runs a 180000 ms countdown that ticks every 1000 ms, showing
     * the whole seconds left. Integer division truncates, so 179400 ms shows 179. onFinish turns
     * the button back on and restores its label.
     */
    private void enableButton() {
        binding.getRegisterCaptcha.setEnabled(false);
        CountDownTimer timer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long countDownTime = millisUntilFinished / 1000;
                if (countDownTime < 0) {
                    countDownTime = 0;
                    binding.getRegisterCaptcha.setEnabled(true);
                }
                binding.getRegisterCaptcha.setText(countDownTime + "");
            }

            @Override
            public void onFinish() {
                binding.getRegisterCaptcha.setEnabled(true);
                binding.getRegisterCaptcha.setText("获取");
            }
        };
        timer.start();
    }

    /**
     * The dialog is non-cancelable and ignores touches outside it, so the positive button is the
     * only way out.
     */
    private void tipSuccess() {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("成功")
                .setIcon(R.drawable.ic_success)
                .setMessage("密码重置成功, 请使用新密码登录")
                .setPositiveButton("去登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so
                        // pressing back on the login screen cannot return to this form.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * An inner, non-static class set on the layout as the click target, so its methods can reach
     * binding, userService and the flag.
     */
    public class ViewClick {
        public void onToggleShowPassword() {
            // The check compares against the singleton by identity, so any other transformation,
            // including the initial password masking, counts as hidden and the first tap reveals
            // the text.
            if (binding.password.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // cursor
            Spannable spannable = binding.password.getText();
            // Puts the caret after the last character and is skipped when the field has no text
            // object.
            if (spannable != null) {
                Selection.setSelection(spannable, spannable.length());
            }
        }

        /**
         * Same toggle and caret handling as onToggleShowPassword, applied to the confirmation
         * field.
         */
        public void onToggleShowPassword2() {
            if (binding.password2.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                binding.password2.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.password2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // cursor
            Spannable spannable = binding.password2.getText();
            if (spannable != null) {
                Selection.setSelection(spannable, spannable.length());
            }
        }

        /**
         * Checks run in a fixed order: login name present, phone format, password present, length,
         * confirmation present, confirmation equal. The first failure shows a toast, focuses and
         * shakes that field, and returns without a request.
         */
        public void onGetRegisterCaptcha() {
            SysUser user = binding.getUser();
            if (BaseActivity.isEmpty(user.getLoginName())) {
                showToastLong("请输入登录帐号(手机号)");
                binding.loginName.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.loginName.startAnimation(shakeAnimation);
                return;
            }
            if (!PhoneUtil.checkPhone(user.getLoginName())) {
                showToastLong("登录帐号仅支持手机号");
                binding.loginName.requestFocus();
                // Moves the caret to the end of the rejected number so it can be edited straight
                // away.
                binding.loginName.setSelection(binding.loginName.length());
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.loginName.startAnimation(shakeAnimation);
                return;
            }
            if (isEmpty(user.getPassword())) {
                showToastLong("请输入密码");
                binding.password.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password.startAnimation(shakeAnimation);
                return;
            }
            // Anything shorter than 5 characters is rejected: "abcd" fails and "abcde" passes.
            if (user.getPassword().length() < 5) {
                showToastLong("密码太简单");
                binding.password.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password.startAnimation(shakeAnimation);
                return;
            }
            // The confirmation is read straight from the widget, not from the bound SysUser.
            if (isEmpty(binding.password2.getText().toString())) {
                showToastLong("请输入确认密码");
                binding.password2.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password2.startAnimation(shakeAnimation);
                return;
            }
            // Compares the two widgets' texts rather than user.getPassword().
            if (!binding.password2.getText().toString().equals(binding.password.getText().toString())) {
                showToastLong("密码不一致");
                binding.password2.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password2.startAnimation(shakeAnimation);
                return;
            }
            // The request runs on the io scheduler and its result comes back on the main thread,
            // because the callback updates views and starts the timer.
            userService.getResetCaptcha(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            showToastLong("验证码获取成功,请留意短信");
                            // The flag is set before the countdown starts, so onSubmit is unlocked
                            // as soon as the code has been sent.
                            isGetRegisterCaptcha = true;
                            enableButton();
                        }
                    });
        }

        /**
         * Repeats every check from onGetRegisterCaptcha because the form may have been edited
         * after the code was requested. It first requires the flag and afterwards requires a
         * non-empty SMS code.
         */
        public void onSubmit() {
            if (!isGetRegisterCaptcha) {
                showToastLong("请先获取验证码");
                return;
            }
            SysUser user = binding.getUser();
            if (BaseActivity.isEmpty(user.getLoginName())) {
                showToastLong("请输入登录帐号(手机号)");
                binding.loginName.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.loginName.startAnimation(shakeAnimation);
                return;
            }
            if (!PhoneUtil.checkPhone(user.getLoginName())) {
                showToastLong("登录帐号仅支持手机号");
                binding.loginName.requestFocus();
                binding.loginName.setSelection(binding.loginName.length());
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.loginName.startAnimation(shakeAnimation);
                return;
            }
            if (isEmpty(user.getPassword())) {
                showToastLong("请输入密码");
                binding.password.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password.startAnimation(shakeAnimation);
                return;
            }
            if (user.getPassword().length() < 5) {
                showToastLong("密码太简单");
                binding.password.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password.startAnimation(shakeAnimation);
                return;
            }
            if (isEmpty(binding.password2.getText().toString())) {
                showToastLong("请输入确认密码");
                binding.password2.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password2.startAnimation(shakeAnimation);
                return;
            }
            if (!binding.password2.getText().toString().equals(binding.password.getText().toString())) {
                showToastLong("密码不一致");
                binding.password2.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.password2.startAnimation(shakeAnimation);
                return;
            }
            // salt holds the SMS code the user typed, bound from the salt field.
            if (isEmpty(user.getSalt())) {
                showToastLong("请输入短信验证码");
                binding.salt.requestFocus();
                Animation shakeAnimation = BaseActivity.shakeAnimation(3);
                binding.salt.startAnimation(shakeAnimation);
                return;
            }

            // Sends the whole bean, carrying login name, new password and code, and shows the
            // success dialog only from onSuccess.
            userService.resetPassword(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            tipSuccess();
                        }
                    });
        }
    }
}
