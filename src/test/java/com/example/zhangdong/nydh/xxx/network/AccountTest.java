/*
 * Drives the account screens through Robolectric against the shared stub server from AppTest, and
 * checks what each screen starts next and what the server and local storage end up holding. Each
 * test begins with the emptied server and fresh singletons that AppTest's @Before provides, then
 * seeds users or stores through server helpers. It types into views, clicks buttons or calls
 * binding handlers, and waits on the main looper until the server, a toast or the next started
 * intent shows the expected result. In the SMS flows the code button must be clicked before
 * codeSentTo, because that helper waits for the server's record of the sent code.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SubAccountAddActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SubAccountListActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SubAccountUpdateActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UserChangePasswordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UserRegisterActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UserResetPasswordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.WeixinAuthActivity;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.util.AESCode;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.R;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login and accounts: register, log in, wrong password, sub-accounts, change and reset password. */
public class AccountTest extends AppTest {
    /**
     * The owner's phone that every test registers or seeds with server.addUser, and the key the
     * server's maps are read back by.
     */
    private static final String PHONE = "13912345678";

    private static LoginActivity loginScreen() {
        // setup() takes the activity through create, start and resume, so its views exist and can
        // be typed into and clicked.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in from the login screen and checks that the home screen is asked for. */
    private static void logIn(String phone, String password) throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.userName, phone);
        type(login, R.id.password, password);
        login.findViewById(R.id.login).performClick();
        // Only the started intent is checked, so Index itself is never created here; callers that
        // need the home screen build it separately.
        assertOpensHome(login);
        // The "names" entry of the "user" preferences holding the phone shows that the login was
        // saved locally, not just accepted by the server.
        assertEquals(phone, RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", null));
    }

    private static void assertOpensHome(Activity from) {
        // A one-element array lets the lambda keep the intent it polled, because a lambda can only
        // capture effectively final locals; getNextStartedActivity removes the intent from the
        // queue, so the assertion must use the saved copy.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals("com.example.zhangdong.nydh.Index", next[0].getComponent().getClassName());
    }

    /** The SMS code the server sent, once the screen has taken the server's answer. */
    private static String codeSentTo(String phone) {
        // Both conditions matter: the server records the code when the request arrives, but the
        // toast appears only after the screen has handled the reply, so typing the code earlier
        // could race the screen.
        waitFor(() -> server.sentCodes.containsKey(phone) && String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证码获取成功"));
        return server.sentCodes.get(phone);
    }

    /**
     * Clicks the given button, such as DialogInterface.BUTTON_POSITIVE, of the most recent
     * AlertDialog, then runs 100 ms of looper time so the work the click queued gets done.
     */
    private static void okLatestDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle(100);
    }

    @Test
    public void registerThenLogInOpensHome() throws Exception {
        LoginActivity login = loginScreen();
        // Registration is opened through the binding's onRegister handler, and follow then builds
        // the UserRegisterActivity that handler asked for.
        tap(login, "onRegister");
        UserRegisterActivity register = follow(login, UserRegisterActivity.class);
        type(register, R.id.userName, "王五");
        type(register, R.id.loginName, PHONE);
        type(register, R.id.password, "pass123");
        type(register, R.id.password2, "pass123");
        register.<android.widget.CheckBox>findViewById(R.id.checkboxRegister).setChecked(true);
        register.findViewById(R.id.getRegisterCaptcha).performClick();
        String code = codeSentTo(PHONE);
        type(register, R.id.salt, code);
        register.findViewById(R.id.submit).performClick();
        // The server stores the new user under the phone typed into loginName, so the display name
        // is read back from that entry.
        waitFor(() -> server.users.containsKey(PHONE));
        assertEquals("王五", server.users.get(PHONE).get("userName").getAsString());

        logIn(PHONE, "pass123");
        // After the login, the DataSaveUtil singleton holds the typed password, which is the same
        // value the form sent.
        assertEquals("pass123", DataSaveUtil.getInstance().getLoginUser().getPassword());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNobody() throws Exception {
        server.addUser(PHONE, "right1");
        LoginActivity login = loginScreen();
        type(login, R.id.userName, PHONE);
        type(login, R.id.password, "wrong1");
        login.findViewById(R.id.login).performClick();
        // The toast must equal the server's message exactly, so a client-made message would fail
        // this wait.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // This is null only because AppTest clears the singleton before each test, so no login
        // from an earlier test can linger.
        assertNull(DataSaveUtil.getInstance().getLoginUser());
    }

    @Test
    public void registerNeedsTheCodeTheServerSent() throws Exception {
        UserRegisterActivity register = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        type(register, R.id.userName, "王五");
        type(register, R.id.loginName, PHONE);
        type(register, R.id.password, "pass123");
        type(register, R.id.password2, "pass123");
        register.<android.widget.CheckBox>findViewById(R.id.checkboxRegister).setChecked(true);
        register.findViewById(R.id.getRegisterCaptcha).performClick();
        String code = codeSentTo(PHONE);
        // Chooses a six-digit code that is sure to differ from the one sent: if the server sent
        // "000000" the test types "111111", otherwise it types "000000".
        type(register, R.id.salt, "000000".equals(code) ? "111111" : "000000");
        register.findViewById(R.id.submit).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code must leave the server with no user at all, not even a partial one.
        assertTrue(server.users.isEmpty());
    }

    @Test
    public void subAccountsAddEditDeleteAndLogInAsOne() throws Exception {
        server.addUser(PHONE, "owner1");
        logIn(PHONE, "owner1");

        SubAccountListActivity list = Robolectric.buildActivity(SubAccountListActivity.class).setup().get();
        tap(list, "onAdd");
        SubAccountAddActivity add = follow(list, SubAccountAddActivity.class);
        type(add, R.id.subAccountName, "前台");
        type(add, R.id.subAccountPhone, "13700000001");
        type(add, R.id.password, "sub123");
        tap(add, "onCode");
        String code = codeSentTo("13700000001");
        type(add, R.id.code, code);
        tap(add, "onSubmit");
        // The server's list stores each sub-account tagged with the logged-in owner's phone, which
        // the next asserts check.
        waitFor(() -> server.subAccounts.size() == 1);
        JsonObject stored = server.subAccounts.get(0);
        assertEquals(PHONE, stored.get("userPhone").getAsString());
        assertEquals("前台", stored.get("subAccountName").getAsString());

        // back on the list, it reloads and mirrors the server into tab_SubAccount
        shadowOf(list).receiveResult(new Intent(list, SubAccountAddActivity.class), Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The list reloads asynchronously after the result, so the test waits for the adapter
        // count before reading the local database.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // The Room table is queried by the owner's phone, so the row mirrored from the server must
        // carry that phone.
        assertEquals(1, MyDatabase.getAppDatabase(list).subAccountDao().selectAll(PHONE).size());
        // A RecyclerView under Robolectric has no view holders until it is measured and laid out,
        // and findViewHolderForAdapterPosition would return null without these two calls.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        SubAccountUpdateActivity update = follow(list, SubAccountUpdateActivity.class);

        type(update, R.id.subAccountName, "后台");
        tap(update, "onSubmit");
        // The edit reaches the server asynchronously, so the test waits for the changed name on
        // the stored record rather than for a toast.
        waitFor(() -> "后台".equals(server.subAccounts.get(0).get("subAccountName").getAsString()));

        tap(update, "onLogin");
        // onLogin opens LoginActivity, which logs in as the sub-account and starts the home
        // screen; the saved "names" then hold the sub-account's phone, not the owner's.
        assertOpensHome(follow(update, LoginActivity.class));
        assertEquals("13700000001", RuntimeEnvironment.getApplication().getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", null));

        tap(update, "onDel");
        // Deletion goes through a confirmation dialog, and the delete request is sent only after
        // its positive button is clicked.
        okLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> server.subAccounts.isEmpty());
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() throws Exception {
        server.addUser(PHONE, "old123");
        logIn(PHONE, "old123");
        UserChangePasswordActivity change = Robolectric.buildActivity(UserChangePasswordActivity.class).setup().get();
        type(change, R.id.oldPassword, "old123");
        type(change, R.id.newPassword, "new456");
        type(change, R.id.newPassword2, "new456");
        change.findViewById(R.id.submit).performClick();
        // The server stores the password as plain text, so the change is checked by comparing it
        // to "new456".
        waitFor(() -> "new456".equals(server.users.get(PHONE).get("password").getAsString()));
        // A fresh login screen with the new password proves that the stored credentials and the
        // server agree.
        logIn(PHONE, "new456");
    }

    @Test
    public void resetPasswordBySmsCodeThenLogIn() throws Exception {
        server.addUser(PHONE, "forgot");
        UserResetPasswordActivity reset = Robolectric.buildActivity(UserResetPasswordActivity.class).setup().get();
        type(reset, R.id.loginName, PHONE);
        type(reset, R.id.password, "again1");
        type(reset, R.id.password2, "again1");
        reset.findViewById(R.id.getRegisterCaptcha).performClick();
        String code = codeSentTo(PHONE);
        type(reset, R.id.salt, code);
        // Submit goes through the binding handler onSubmit, while the code request uses a plain
        // view click.
        tap(reset, "onSubmit");
        waitFor(() -> "again1".equals(server.users.get(PHONE).get("password").getAsString()));
        logIn(PHONE, "again1");
    }

    @Test
    public void weixinBindingFromAScannedCode() throws Exception {
        // addUser returns the stored user object; turning on weixinPropaganda and giving the store
        // reviewedStatus 3 lets the auth screen pass its checks and open the scanner.
        server.addUser(PHONE, "owner1").getAsJsonObject("userAuthority").addProperty("weixinPropaganda", 1);
        JsonObject store = new JsonObject();
        store.addProperty("reviewedStatus", 3);
        server.stores.put(PHONE, store);
        logIn(PHONE, "owner1");

        WeixinAuthActivity auth = Robolectric.buildActivity(WeixinAuthActivity.class).setup().get();
        // peekNextStartedActivityForResult leaves the entry in place, so the loop keeps polling
        // until the entry it sees is the zxing CaptureActivity.
        ShadowActivity.IntentForResult[] scan = new ShadowActivity.IntentForResult[1];
        // The login's start of the home screen is listed too; the scanner follows the store check.
        waitFor(() -> (scan[0] = shadowOf(auth).peekNextStartedActivityForResult()) != null
                && "com.google.zxing.client.android.CaptureActivity".equals(scan[0].intent.getComponent().getClassName()));
        // The scan is requested with code 0x01, and the result delivered below reuses that entry's
        // intent.
        assertEquals(0x01, scan[0].requestCode);

        // The claims JSON becomes the middle part of a three-part "h.<claims>.s" token; NO_WRAP
        // keeps the Base64 on one line, and the unionid "u-1" set here is what the binding is
        // later expected to carry.
        String claims = Base64.encodeToString("{\"unionid\":\"u-1\",\"phone\":\"13912345678\"}".getBytes(), Base64.NO_WRAP);
        // The scanned text is this JSON encrypted with AESCode.encode and the given key string;
        // the screen reads it successfully only if it decodes it back, as the message check below
        // shows.
        String code = AESCode.encode("{\"token\":\"h." + claims + ".s\",\"phone\":\"13600000009\",\"remark\":\"张三\"}", "YOUR_AES_KEY_16B");
        // The encrypted text is handed back as the scanner's result under the "result" extra, with
        // RESULT_OK.
        shadowOf(auth).receiveResult(scan[0].intent, Activity.RESULT_OK, new Intent().putExtra("result", code));
        assertEquals("授权绑定此用户绑定号码: 13600000009", auth.<TextView>findViewById(R.id.message).getText().toString());
        auth.findViewById(R.id.submit).performClick();
        waitFor(() -> server.wxBindings.size() == 1);
        JsonObject bound = server.wxBindings.get(0);
        assertEquals("u-1", bound.get("unionid").getAsString());
        // receiptPhone comes from the scanned payload's phone, while userPhone is the logged-in
        // owner, not the phone inside the token's claims.
        assertEquals("13600000009", bound.get("receiptPhone").getAsString());
        assertEquals(PHONE, bound.get("userPhone").getAsString());
    }
}
