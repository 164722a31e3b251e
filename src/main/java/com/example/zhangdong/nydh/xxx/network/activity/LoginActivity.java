package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.example.zhangdong.nydh.xxx.network.bean.AppUser;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.ServerUrl;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityNewLoginBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

/**
 * 登录页面
 * Extras: "source" = "register" (from UserRegisterActivity) or "subAccount" (from
 * SubAccountUpdateActivity, with "jsonData" = AppUser JSON, which logs in as that sub-account at once).
 * A successful login keeps both stores of "who is logged in" in step: prefs "user" (names/psw, read by
 * BaseActivity/BaseFragment as userPhone) and DataSaveUtil's loginUser (StartActivity's auto-login).
 */
public class LoginActivity extends BaseActivity {

    private ActivityNewLoginBinding binding;
    private UserService userService;
    /** Taps on the logo within LOGO_CLICK_TIME; LOGO_CLICK_COUNT of them open the server list. */
    private int logoClickCount = 0;
    private long logoClickTime = 0;
    private static final int LOGO_CLICK_COUNT = 5;
    private static final long LOGO_CLICK_TIME = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_login);
        binding.setViewClick(new ViewClick());
        userService = RetrofitManager.create(UserService.class);

        AppUser appUser = new AppUser();
        // 默认填入上次登录的帐号
        appUser.setUserPhone(DataSaveUtil.getInstance().getLastLoginName());
        String source = getIntent().getStringExtra("source");
        String jsonData = getIntent().getStringExtra("jsonData");
        boolean autoLogin = false;
        if ("subAccount".equals(source) && jsonData != null) {
            // 子帐号登录: 帐号密码由子帐号页面传入
            AppUser subUser = GsonUtil.getGson().fromJson(jsonData, AppUser.class);
            if (subUser != null) {
                appUser = subUser;
                autoLogin = true;
            }
        } else if ("register".equals(source)) {
            // 刚注册完成: the new phone is typed in, not the last login's
            appUser.setUserPhone("");
        }
        binding.setUser(appUser);
        if (autoLogin) {
            // The bound values reach the EditTexts only on the next rebind, so the login reads the
            // AppUser itself rather than the views.
            login(appUser.getUserPhone(), appUser.getPassowrd());
        }
    }

    /**
     * 登录请求. On success both user stores are written, the sub-accounts are synced in the
     * background and the home page opens as a new task, so screens of a previous login (e.g. when
     * switching to a sub-account) do not stay beneath it.
     */
    private void login(final String phone, final String password) {
        final SysUser sysUser = new SysUser();
        sysUser.setLoginName(phone);
        sysUser.setPassword(password);
        userService.userLogin(sysUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<SysUser>(context, "登录中...") {
                    @Override
                    public void onSuccess(ResponseInfo<SysUser> responseInfo) {
                        SysUser loginUser = responseInfo.getData() != null ? responseInfo.getData() : sysUser;
                        if (isEmpty(loginUser.getLoginName())) {
                            loginUser.setLoginName(phone);
                        }
                        // 保存密码, 用于启动时自动登录
                        loginUser.setPassword(password);
                        SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                        editor.putString("names", loginUser.getLoginName());
                        editor.putString("psw", password);
                        editor.commit();
                        DataSaveUtil.getInstance().saveLoginUser(loginUser);
                        DataSaveUtil.getInstance().saveLastLoginName(loginUser.getLoginName());
                        loadSubAccount(loginUser);
                        gotoIndex();
                    }
                });
    }

    /**
     * 查询子账号并同步到本地 (as StartActivity does after its auto-login)
     */
    private void loadSubAccount(SysUser sysUser) {
        SubAccount subAccount = new SubAccount();
        subAccount.setUserPhone(sysUser.getLoginName());
        final Context appContext = getApplicationContext();
        userService.getSubAccountList(subAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SubAccount>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SubAccount>> responseInfo) {
                        SubAccountListActivity.syncLocal(appContext, responseInfo.getData());
                    }
                });
    }

    /**
     * 跳转首页, by class name as StartActivity.gotoIndex does
     */
    private void gotoIndex() {
        Intent intent = new Intent();
        intent.setClassName(context, "com.example.zhangdong.nydh.Index");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * 选择服务器: lists RetrofitManager.serverUrls; the pick is stored (DataSaveUtil.saveYdhUrl, read
     * at the next start) and applied to the "ydh" domain at once.
     */
    private void selectServer() {
        final List<ServerUrl> serverUrls = RetrofitManager.serverUrls;
        String current = DataSaveUtil.getInstance().getYdhUrl().getUrl();
        String[] names = new String[serverUrls.size()];
        int checked = -1;
        for (int i = 0; i < serverUrls.size(); i++) {
            names[i] = serverUrls.get(i).getName();
            if (serverUrls.get(i).getUrl().equals(current)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(context)
                .setTitle("选择服务器")
                .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ServerUrl serverUrl = serverUrls.get(which);
                        DataSaveUtil.getInstance().saveYdhUrl(serverUrl);
                        RetrofitUrlManager.getInstance().putDomain("ydh", serverUrl.getUrl());
                        showToastLong("已切换到: " + serverUrl.getName());
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    public class ViewClick {

        public void onLogoClick() {
            long now = System.currentTimeMillis();
            if (now - logoClickTime > LOGO_CLICK_TIME) {
                logoClickCount = 0;
                logoClickTime = now;
            }
            logoClickCount++;
            if (logoClickCount >= LOGO_CLICK_COUNT) {
                logoClickCount = 0;
                selectServer();
            }
        }

        public void onToggleShowPassword() {
            if (binding.password.getTransformationMethod() == HideReturnsTransformationMethod.getInstance()) {
                binding.password.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else {
                binding.password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }
            // 让光标总是指向后面
            Spannable text = binding.password.getText();
            if (text != null) {
                Selection.setSelection(text, text.length());
            }
        }

        public void onForgetPassword() {
            startActivity(new Intent(context, UserResetPasswordActivity.class));
        }

        public void onLogin() {
            AppUser user = binding.getUser();
            if (isEmpty(user.getUserPhone())) {
                showToastLong("请输入登录帐号(手机号)");
                binding.userName.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.userName.startAnimation(shake);
                return;
            }
            if (isEmpty(user.getPassowrd())) {
                showToastLong("请输入密码");
                binding.password.requestFocus();
                Animation shake = shakeAnimation(3);
                binding.password.startAnimation(shake);
                return;
            }
            login(user.getUserPhone().trim(), user.getPassowrd());
        }

        public void onRegister() {
            startActivity(new Intent(context, UserRegisterActivity.class));
        }
    }
}
