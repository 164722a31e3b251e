/*
 * Runs the launch screen: it fetches a start-up ad image and, alongside it, re-logs in any saved
 * user, then routes either to the login screen or to the home screen. The ad request caches the
 * returned image URL and falls back to the cached one on failure, so the image never affects
 * routing. A successful re-login saves the fresh user with the stored password, syncs its
 * sub-accounts locally and starts a three-second countdown to the home screen. With no saved user,
 * the countdown leads to gotoLogin instead; a failed login calls gotoLogin at once. gotoLogin
 * first demands agreement to the service and privacy terms through a dialog with in-app links, and
 * the shared timer is cancelled in onDestroy.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.MyApplication;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.AppRollingAd;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityStartBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StartActivity extends BaseActivity {
    private UserService userService;
    private ActivityStartBinding binding;
    /**
     * Holds the countdown started by countDownTimer so onDestroy can cancel it; it stays null if
     * no countdown was ever started, such as after a failed login.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launch flow runs only when this activity is the root of its task; otherwise it
        // closes at once, so the routing isn't repeated on top of activities already running.
        if (!isTaskRoot()) {
            finish();
            return;
        }
        userService = RetrofitManager.create(UserService.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start);

        // The ad request is independent of the login path below: its outcome only changes the
        // image and never the navigation.
        ydhService.queryStartAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<AppRollingAd>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<AppRollingAd> appRollingAdResponseInfo) {
                        // Saving the URL here is what lets a later failed request still show an
                        // ad, because loadImage(null) reads this saved value.
                        DataSaveUtil.getInstance().saveStartAd(appRollingAdResponseInfo.getData().getImageUrl());
                        // 加载图片
                        loadImage(appRollingAdResponseInfo.getData().getImageUrl());
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // 加载图片
                        loadImage(null);
                    }
                });

        // 查询用户是否登录
        SysUser sysUser = DataSaveUtil.getInstance().getLoginUser();
        // With no saved user the countdown runs with type 0, so after three seconds gotoLogin is
        // called.
        if (sysUser == null) {
            countDownTimer(0);
        } else {
            // 执行登录
            userService.userLogin(sysUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<SysUser>(context, false) {
                        @Override
                        public void onSuccess(ResponseInfo<SysUser> responseInfo) {
                            SysUser sysUser1 = responseInfo.getData();
                            // The saved password is copied onto the returned user before it is
                            // stored, so the next launch can send the same credentials to
                            // userLogin again.
                            sysUser1.setPassword(sysUser.getPassword());
                            // 保存登录用户信息
                            DataSaveUtil.getInstance().saveLoginUser(sysUser1);
                            // The sub-account sync is not awaited: the countdown starts right
                            // away, so the home screen may open before the sync finishes.
                            loadSubAccount(sysUser1);
                            // 直接进入首页
                            countDownTimer(1);
                        }

                        @Override
                        public void onFault(HttpRequestException httpRequestException) {
                            // A failed login skips the countdown and goes straight to gotoLogin
                            // after a long toast.
                            showToastLong("请重新登录");
                            gotoLogin();
                        }
                    });
        }
    }

    /**
     * 查询子账号并同步到本地
     */
    private void loadSubAccount(SysUser sysUser) {
        // The query object carries only the user's login name, set as the user phone.
        SubAccount subAccount = new SubAccount();
        subAccount.setUserPhone(sysUser.getLoginName());
        // 查询子账号
        userService
                .getSubAccountList(subAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SubAccount>>(context, false){
                    @Override
                    public void onSuccess(ResponseInfo<List<SubAccount>> responseInfo) {
                        SubAccountListActivity.syncLocal(context, responseInfo.getData());
                    }
                });
    }

    /**
     * 定时器
     */
    private void countDownTimer(final int type) {
        // Login callbacks can arrive after the activity is destroyed; starting a timer then would
        // later navigate from a dead activity, so it returns early.
        if (isDestroyed()) {
            return;
        }
        // Three seconds, ticking each second; onTick shows the whole seconds left through integer
        // division, e.g. 2999 ms left gives 2.
        timer = new CountDownTimer(1000 * 3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.toLogin.setText("跳过 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                // type=0 去登录，type=1直接进入首页
                if (type == 0) {
                    gotoLogin();
                } else {
                    gotoIndex();
                }
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is null if no countdown was started; cancelling it stops a pending onFinish
        // from opening another screen after destruction.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Parses the HTML (legacy mode on API 24 and later, the old overload before) and swaps each
     * URLSpan for one that opens WebViewActivity, so links open inside the app.
     */
    private Spanned getClickableHtml(String htmlStr) {
        Spanned sequence = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(htmlStr, Html.FROM_HTML_MODE_LEGACY);
        } else {
            sequence = Html.fromHtml(htmlStr);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(sequence);
        URLSpan urls[] = spannableStringBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan urlSpan : urls) {
            setLinkClickable(spannableStringBuilder, urlSpan);
        }
        return spannableStringBuilder;
    }

    /**
     * 设置Link 可点击
     */
    private void setLinkClickable(final SpannableStringBuilder clickableHtmlBuilder, final URLSpan urlSpan) {
        // Start, end and flags are read before the old span is removed, so the replacement covers
        // exactly the same text with the same span behaviour.
        int start = clickableHtmlBuilder.getSpanStart(urlSpan);
        int end = clickableHtmlBuilder.getSpanEnd(urlSpan);
        int flags = clickableHtmlBuilder.getSpanFlags(urlSpan);
        URLSpan clickableSpan = new URLSpan(urlSpan.getURL()){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebViewActivity.class);
                // The first link is matched case-sensitively and the second ignoring case; any
                // other URL still starts WebViewActivity, but without title or url extras.
                if ("http://app1.company.example".equals(getURL())) {
                    intent.putExtra("title", "用户注册和使用协议");
                    intent.putExtra("url", "http://docs.company.example/docs/RegistrationAgreement.html");
                } else if ("http://app2.company.example".equalsIgnoreCase(getURL())) {
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("url", "http://docs.company.example/docs/PrivacyOrdinance.html");
                }
                startActivity(intent);
            }
        };
        // Removing the original span first leaves only the replacement to handle clicks.
        clickableHtmlBuilder.removeSpan(urlSpan);
        clickableHtmlBuilder.setSpan(clickableSpan, start, end, flags);
    }

    /**
     * 跳转登录页面
     */
    private void gotoLogin() {
        // 如果未同意服务协议，展示隐私协议
        if (!DataSaveUtil.getInstance().isStartAgree()) {
            // Inflated with no parent because the dialog builder attaches the view itself.
            View dialogAgreement = LayoutInflater.from(context).inflate(R.layout.dialog_agreement, null, false);
            TextView agreement = dialogAgreement.findViewById(R.id.message);
            String agreementText = "请您务必审慎阅读、充分理解<a href='http://app1.company.example'>《用户注册和使用协议》</a>和"
                    + "<a href='http://app2.company.example'>《隐私协议》</a>各条款，包括但不限于："
                    + "为了向您提供群发快递通知、包裹查询等服务，我们需要收集您在注册账户时填写的信息(如手机号码)、提交的短信内容、所在地"
                    + "理位置、包裹照片等个人信息。您可阅读<a href='http://app1.company.example'>《用户注册和使用协议》</a>和"
                    + "<a href='http://app2.company.example'>《隐私协议》</a>了解详细信息。如您同意，请点击“同意”开始接受我们的服务。";
            agreement.setText(getClickableHtml(agreementText));
            // 设置否则点击文本不跳转
            agreement.setMovementMethod(LinkMovementMethod.getInstance());
            // The dialog cannot be cancelled by the back key or by touching outside it, so the
            // user must either agree or leave.
            new AlertDialog.Builder(context)
                    .setTitle("服务协议和隐私政策")
                    .setView(dialogAgreement)
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 初始化
                            MyApplication.initSdk();
                            // 已同意
                            DataSaveUtil.getInstance().saveStartAgree(true);
                            Intent intent = new Intent(context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    })
                    .setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 退出
                            finish();
                        }
                    })
                    .setCancelable(false)
                    .show().setCanceledOnTouchOutside(false);
            // Returning here keeps the login screen from opening before the user has answered the
            // dialog.
            return;
        }
        // Agreement was already given: open login and finish, so pressing back does not return to
        // the launch screen.
        Intent intent = new Intent(context, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转首页
     */
    private void gotoIndex() {
        Intent intent = new Intent();
        // The home screen is named by a string, so a renamed or missing class fails only when
        // startActivity runs.
        intent.setClassName(context, "com.example.zhangdong.nydh.Index");
        startActivity(intent);
        finish();
    }

    /**
     * 加载开门广告图片
     */
    private void loadImage(String imageUrl) {
        // Any exception thrown while setting up Glide is swallowed, so a failed image load never
        // breaks the launch flow; the placeholder and error drawable keep the default start page
        // visible.
        try {
            if (imageUrl != null) {
                Glide.with(context)
                        .load(imageUrl)
                        .placeholder(R.drawable.start_page)
                        .error(R.drawable.start_page)
                        .centerInside()
                        .into(binding.img);
            } else {
                // Used on ad failure: loads the URL saved by the last successful ad response, and
                // the error drawable covers the case where that load fails.
                Glide.with(context)
                        .load(DataSaveUtil.getInstance().getStartAd())
                        .placeholder(R.drawable.start_page)
                        .error(R.drawable.start_page)
                        .centerInside()
                        .into(binding.img);
            }
        } catch (Exception e) {
            // ignore
        }
    }

}
