/*
 * Drives the old register, reset-by-code and change-password screens under Robolectric and checks
 * what the test server stored. Every test uses one fixed phone number. Registration and reset both
 * get their code through typeSentCode, and stored passwords are compared with md5 of the typed
 * text. Each successful flow must start the login screen and finish the current one.
 */
package com.example.zhangdong.nydh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.CheckBox;

import com.example.zhangdong.nydh.xxx.network.AppTest;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.LegacyRoutes;

/** The old account screens: register (Reg_user), reset by SMS code (Back_paw), change password (Password). */
public class LegacyAccountTest extends AppTest {
    /**
     * Key of the account in both LegacyRoutes.accounts and server.users, and the number codes are
     * sent to.
     */
    private static final String PHONE = "13812345678";

    /**
     * Stored passwords are hex MD5 digests, so the tests hash the plain text the same way before
     * comparing.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        // BigInteger drops leading zero bytes, so %032x pads back to 32 digits; a digest starting
        // with byte 0x0a would otherwise print only 31.
        return String.format("%032x", new BigInteger(1, digest));
    }

    private static String storedPwd() {
        // Fails with a NullPointerException if no account was stored for PHONE, which also fails
        // the test.
        return LegacyRoutes.accounts.get(PHONE).get("pwd").getAsString();
    }

    private static void assertOpensLogin(Activity from) {
        // getNextStartedActivity consumes the recorded intent, so call this once per screen, after
        // the flow's last start.
        assertEquals(LoginActivity.class.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** Asks the server for a code on the screen's 获取验证码 button and types the code it sent. */
    private static void typeSentCode(Activity screen) {
        screen.findViewById(R.id.user_verification).performClick();
        // The code request is asynchronous; the code is typed only after the server has recorded
        // one for this phone.
        waitFor(() -> server.sentCodes.containsKey(PHONE));
        waitForToast("验证码已发送");
        type(screen, R.id.verification_code, server.sentCodes.get(PHONE));
    }

    /**
     * Registers through Reg_user: accepts its notice, fills phone, sent code, name and password,
     * ticks the three agreements and the given role boxes, and waits for 注册成功.
     */
    private static Reg_user registered(int... roleBoxes) {
        // Starting the screen shows a notice dialog, which must be accepted before the form is
        // filled.
        Reg_user reg = Robolectric.buildActivity(Reg_user.class).setup().get();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(reg, R.id.ui_user_userid_add, PHONE);
        typeSentCode(reg);
        type(reg, R.id.ui_user_UserName_add, "张三");
        type(reg, R.id.ui_user_userchangepwd_newpwd, "pass123");
        type(reg, R.id.ui_user_userchangepwd_newpwd_v, "pass123");
        // All three agreement boxes are ticked, which lets the submit reach the server.
        for (int box : new int[] {R.id.checkbox_auth, R.id.checkbox_privacy, R.id.checkbox_register}) {
            reg.<CheckBox>findViewById(box).setChecked(true);
        }
        for (int box : roleBoxes) {
            reg.<CheckBox>findViewById(box).setChecked(true);
        }
        reg.findViewById(R.id.user_reg).performClick();
        waitForToast("注册成功");
        return reg;
    }

    @Test
    public void registerStoresTheAccount() throws Exception {
        Reg_user reg = registered();
        // The stored account keeps the typed name and the hashed password.
        assertEquals("张三", LegacyRoutes.accounts.get(PHONE).get("name").getAsString());
        assertEquals(md5("pass123"), storedPwd());
        assertOpensLogin(reg);
    }

    @Test
    public void registerSendsOnlyTheTickedRole() throws Exception {
        registered(R.id.cb03); // 快递员 only
        // Ticking only cb03 sends role "3".
        assertEquals("3", LegacyRoutes.accounts.get(PHONE).get("role").getAsString());
    }

    @Test
    public void resetPasswordBySmsCode() throws Exception {
        // The account exists with the old password "forgot", so a failed reset can be detected by
        // that value staying.
        server.addUser(PHONE, "forgot");
        Back_paw reset = Robolectric.buildActivity(Back_paw.class).setup().get();
        type(reset, R.id.ui_user_userid_add, PHONE);
        typeSentCode(reset);
        type(reset, R.id.ui_user_userchangepwd_newpwd, "again1");
        type(reset, R.id.ui_user_userchangepwd_newpwd_v, "again1");
        reset.findViewById(R.id.user_reg).performClick();
        waitForToast("修改成功");
        assertEquals(md5("again1"), storedPwd());
        assertOpensLogin(reset);
    }

    @Test
    public void resetRefusesAWrongCode() throws Exception {
        server.addUser(PHONE, "forgot");
        Back_paw reset = Robolectric.buildActivity(Back_paw.class).setup().get();
        type(reset, R.id.ui_user_userid_add, PHONE);
        typeSentCode(reset);
        String sent = server.sentCodes.get(PHONE);
        // Chooses a code that cannot match the sent one: "111111" if the server happened to send
        // "000000", else "000000".
        type(reset, R.id.verification_code, "000000".equals(sent) ? "111111" : "000000");
        type(reset, R.id.ui_user_userchangepwd_newpwd, "again1");
        type(reset, R.id.ui_user_userchangepwd_newpwd_v, "again1");
        reset.findViewById(R.id.user_reg).performClick();
        waitForToast("验证码错误");
        // A refused code must change neither store: no legacy account appears and the user keeps
        // the old password.
        assertFalse(LegacyRoutes.accounts.containsKey(PHONE));
        assertEquals("forgot", server.users.get(PHONE).get("password").getAsString());
        // The screen stays open so the user can retry.
        assertFalse(reset.isFinishing());
    }

    @Test
    public void changePasswordOfTheLoggedInUser() throws Exception {
        server.addUser(PHONE, "old123");
        SharedPreferences user = RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE);
        // The change screen reads the logged-in phone from the "user" preferences under "names".
        user.edit().putString("names", PHONE).commit();
        Password change = Robolectric.buildActivity(Password.class).setup().get();
        type(change, R.id.user_pwd, "old123");
        type(change, R.id.user_newpwd, "new456");
        type(change, R.id.user_newpwd_ok, "new456");
        change.findViewById(R.id.user_mods).performClick();
        waitForToast("修改成功");
        assertEquals(md5("new456"), storedPwd());
        // After a successful change the stored login name becomes an empty string.
        assertEquals("", user.getString("names", null));
        assertTrue(change.isFinishing());
    }
}
