/*
 * Lets the logged-in user change their password. The form is data-bound to a new SysUser whose
 * loginName comes from userPhone, and ViewClick receives the layout's click callbacks. onSubmit
 * checks the fields in turn and then sends changePassword through the UserService that onCreate
 * creates. The request runs on the io scheduler and its result arrives on the main thread through
 * BaseSubscribe. Only onSuccess is handled here: it stores the new password locally and then shows
 * a dialog that closes the activity. binding and userService must both be set in onCreate before
 * any click handler can run.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityUserChangePwdBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 修改密码. The bound SysUser carries the old password in password and the new one in salt (as
 * the layout binds them); the confirmation is read from its EditText. loginName is the logged-in
 * phone. On success the stored password (prefs "user"/"psw" and the loginUser of DataSaveUtil) is
 * replaced, so BaseActivity and the auto-login use the new one.
 */
public class UserChangePasswordActivity extends BaseActivity {

    /**
     * Set once in onCreate; ViewClick reaches both the EditTexts and the bound user through it.
     */
    private ActivityUserChangePwdBinding binding;
    private UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates the layout and makes it the content view, so the layout's user
        // and viewClick variables have to be set right after this call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_change_pwd);
        // The form starts with every field empty except loginName, so the first checks in onSubmit
        // fail until the user types.
        SysUser user = new SysUser();
        user.setLoginName(userPhone);
        binding.setUser(user);
        binding.setViewClick(new ViewClick());
        userService = RetrofitManager.create(UserService.class);
    }

    private void toggleShowPassword(EditText editText) {
        // This compares the object against the singleton. Any other method counts as hidden,
        // including the password method or none at all, so the first tap on a field in any other
        // state reveals its text.
        if (editText.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        // 让光标总是指向后面
        Spannable text = editText.getText();
        // Changing the transformation method resets the cursor, so it is moved to the end of the
        // text again. For example, with 6 characters the cursor goes to offset 6.
        if (text != null) {
            Selection.setSelection(text, text.length());
        }
    }

    /** Shows the message, focuses and shakes the field. */
    private void tipField(EditText editText, String message) {
        showToastLong(message);
        // Focus moves to the field that failed the check, so the user can correct it straight
        // away.
        editText.requestFocus();
        editText.startAnimation(shakeAnimation(3));
    }

    /** 保存新密码 */
    private void saveNewPassword(String newPassword) {
        // commit writes synchronously, so "psw" is on disk before the success dialog appears. Its
        // boolean result is not checked.
        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
        editor.putString("psw", newPassword);
        editor.commit();
        // This updates the in-memory copy inherited from BaseActivity, so the rest of this session
        // uses the new password without reading the prefs again.
        userPassowrd = newPassword;
        SysUser loginUser = DataSaveUtil.getInstance().getLoginUser();
        // With no stored login user, only the prefs and the in-memory field change.
        if (loginUser != null) {
            loginUser.setPassword(newPassword);
            DataSaveUtil.getInstance().saveLoginUser(loginUser);
        }
    }

    private void tipSuccess() {
        // Back and outside touches cannot dismiss this dialog, so the only way out is 确定, which
        // finishes the activity. setCanceledOnTouchOutside is called on the Dialog returned by
        // show().
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_success)
                .setMessage("密码修改成功, 下次请使用新密码登录")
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

    /**
     * The layout's viewClick variable holds an instance of this class; each method is the handler
     * for one control.
     */
    public class ViewClick {

        public void onToggleShowPassword1() {
            toggleShowPassword(binding.oldPassword);
        }

        public void onToggleShowPassword2() {
            toggleShowPassword(binding.newPassword);
        }

        public void onToggleShowPassword3() {
            toggleShowPassword(binding.newPassword2);
        }

        /**
         * Checks in order: old password, new password present and at least 5 characters,
         * confirmation present and equal.
         */
        public void onSubmit() {
            // user holds whatever two-way binding has written so far: password is the old password
            // and salt the new one.
            final SysUser user = binding.getUser();
            if (isEmpty(user.getPassword())) {
                tipField(binding.oldPassword, "请输入原密码");
                return;
            }
            if (isEmpty(user.getSalt())) {
                tipField(binding.newPassword, "请输入新密码");
                return;
            }
            // Length counts chars and is not trimmed. For example, "1234" (length 4) is rejected
            // and "12345" passes, even if it is all spaces.
            if (user.getSalt().length() < 5) {
                tipField(binding.newPassword, "密码太简单");
                return;
            }
            // The confirmation is not bound to the user, so it is read straight from the EditText.
            String confirm = binding.newPassword2.getText().toString();
            if (isEmpty(confirm)) {
                tipField(binding.newPassword2, "请输入确认密码");
                return;
            }
            // The comparison is exact and case-sensitive, so "Abcde" and "abcde" do not match.
            if (!confirm.equals(user.getSalt())) {
                tipField(binding.newPassword2, "密码不一致");
                return;
            }
            // loginName is set again from userPhone just before the request, whatever the bound
            // object holds.
            user.setLoginName(userPhone);
            userService.changePassword(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            // The password is saved before the dialog is shown, so it is already
                            // stored when 确定 finishes the activity.
                            saveNewPassword(user.getSalt());
                            tipSuccess();
                        }
                    });
        }
    }
}
