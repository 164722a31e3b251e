/*
 * Tests the start screen and the shared network envelope. After the splash countdown (idled past
 * with 3.5 s), a first run shows the agreement dialog; declining finishes without saving consent,
 * and agreeing saves it and opens login. With consent and a stored user saved in DataSaveUtil, the
 * start logs in again and moves to the home screen. The login helper sends a real UserService call
 * through a BaseSubscribe and collects what reaches onSuccess or onFault, so the test can check
 * how a good and a bad password are routed.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.activity.StartActivity;
import com.example.zhangdong.nydh.xxx.network.activity.WebViewActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.app.AlertDialog;

/** The start: splash, start ad, first-run agreement, auto-login; and the network envelope. */
public class StartTest extends AppTest {

    private AlertDialog agreement(Activity start) {
        // The dialog appears only after the splash countdown, so 3.5 s are idled first. The start
        // argument is not used.
        idle(3500);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("服务协议和隐私政策", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void firstRunShowsAgreementAndDeclineFinishes() throws Exception {
        // No consent is stored here, so the agreement is shown.
        Activity start = launch();
        agreement(start).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertTrue(start.isFinishing());
        assertFalse(DataSaveUtil.getInstance().isStartAgree());
        // Declining must start no activity at all.
        assertEquals(null, shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void leavingTheSplashBeforeItsCountdownEndsOpensNothing() throws Exception {
        // Consent is stored, so the splash would move on after its countdown. It is torn down 1 s
        // in, and 3 s more pass with nothing started, so destroying the screen has to stop the
        // pending step.
        DataSaveUtil.getInstance().saveStartAgree(true);
        org.robolectric.android.controller.ActivityController<StartActivity> splash =
                org.robolectric.Robolectric.buildActivity(StartActivity.class).setup();
        idle(1000);
        splash.pause().stop().destroy();
        idle(3000);
        assertEquals(null, shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void agreeStoresConsentAndOpensLogin() throws Exception {
        Activity start = launch();
        agreement(start).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(DataSaveUtil.getInstance().isStartAgree());
        assertTrue(start.isFinishing());
        follow(start, LoginActivity.class);
    }

    @Test
    public void agreementLinkOpensWebViewWithItsTitle() throws Exception {
        Activity start = launch();
        TextView message = agreement(start).findViewById(R.id.message);
        // The agreement text carries URL spans. links[1] is the one whose page is titled 隐私协议.
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        links[1].onClick(message);
        AppCompatActivity web = follow(start, WebViewActivity.class);
        assertEquals("隐私协议", web.getSupportActionBar().getTitle().toString());
        assertEquals("http://docs.company.example/docs/PrivacyOrdinance.html", web.getIntent().getStringExtra("url"));
    }

    @Test
    public void storedUserLogsInAgainAndGoesHome() throws Exception {
        // The server knows the user and one sub-account, whose list call the start makes during
        // auto-login.
        server.addUser("13800000001", "secret");
        JsonObject sub = new JsonObject();
        sub.addProperty("userPhone", "13800000001");
        sub.addProperty("loginName", "13800000002");
        server.subAccounts.add(sub);
        DataSaveUtil.getInstance().saveStartAgree(true);
        SysUser stored = new SysUser();
        stored.setLoginName("13800000001");
        stored.setPassword("secret");
        DataSaveUtil.getInstance().saveLoginUser(stored);

        Activity start = launch();
        // The sub-account load marks the auto-login as under way. The splash is then run out
        // before the next activity is read.
        waitFor(() -> server.log.stream().anyMatch(l -> l.startsWith("/api/app/subAccount/listData")));
        idle(3500);
        Intent next = shadowOf(start).getNextStartedActivity();
        // The home activity is checked by class name as a string.
        assertEquals("com.example.zhangdong.nydh.Index", next.getComponent().getClassName());
        // The stored password survives the new login.
        assertEquals("secret", DataSaveUtil.getInstance().getLoginUser().getPassword());
    }

    @Test
    public void startAdFromTheServerIsKept() throws Exception {
        JsonObject ad = new JsonObject();
        ad.addProperty("imageUrl", "http://img.example/ad.png");
        // The start fetches the ad and saves its imageUrl through DataSaveUtil, which the wait
        // polls.
        server.startAd = ad;
        launch();
        waitFor(() -> "http://img.example/ad.png".equals(DataSaveUtil.getInstance().getStartAd()));
    }

    @Test
    public void envelopeRoutesDataToOnSuccessAndErrorsToOnFault() throws Exception {
        server.addUser("13800000001", "secret");
        Activity start = launch();
        List<Object> got = new ArrayList<>();
        SysUser user = new SysUser();
        user.setLoginName("13800000001");
        user.setPassword("secret");
        // A correct password delivers the user as data. A wrong one arrives as an
        // HttpRequestException whose message is the server's error text.
        login(start, user, got);
        waitFor(() -> got.size() == 1);
        assertEquals("13800000001", ((SysUser) got.get(0)).getLoginName());

        user.setPassword("wrong");
        login(start, user, got);
        waitFor(() -> got.size() == 2);
        assertEquals("用户名或密码错误", got.get(1));
        // The same text shows as a toast; super.onFault runs before the message is collected.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs the login on the io scheduler and delivers on the main thread. Each outcome appends one
     * item to got, and callers wait on got's size.
     */
    private static void login(Activity context, SysUser user, List<Object> got) {
        RetrofitManager.create(UserService.class).userLogin(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<SysUser>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<SysUser> result) {
                        got.add(result.getData());
                    }

                    @Override
                    public void onFault(HttpRequestException exception) {
                        super.onFault(exception);
                        got.add(exception.getMessage());
                    }
                });
    }
}
