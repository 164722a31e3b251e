/*
 * Exercises the older record screens against the test server's old API: notice records, pick-up
 * management, replies, customer blacklist filing, feedback, cards, intercepts, photo corrections
 * and call records. Each test first seeds server state with raw GET requests in the query form the
 * composers use, through get and sentEarlier. It then opens a screen with open and reads list rows
 * through shown, which forces a layout so that rows exist as child views. Assertions check both
 * the rows on screen and the records held in LegacyRoutes.
 */
package com.example.zhangdong.nydh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.example.zhangdong.nydh.cons.GetJson;
import com.example.zhangdong.nydh.xxx.network.AppTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;

import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LegacyRoutes;

/** The older records screens: notice records, pick-up management, replies, customer filing, feedback. */
public class OldRecordsTest extends AppTest {

    /** A raw GET of the old API, read with the app's own GetJson, as the composers send it. */
    private static String get(String url) throws Exception {
        // Callers ignore the response body; the request matters only for the state it leaves on
        // the server.
        return GetJson.readStream(new URL(url).openStream());
    }

    /** Pick-up notices sent earlier by the SMS composer: one recipient each (phone, number, waybill). */
    private static void sentEarlier(String... rows) throws Exception {
        // Rows come in triples of phone, number and waybill, so rows.length must be a multiple of
        // 3. Six strings give two dxhc calls, at i = 0 and i = 3.
        String api = "http://sms-platform.example/api/dx/";
        for (int i = 0; i < rows.length; i += 3) {
            get(api + "dxhc?tel=" + PHONE + "&imei=t&ftel=" + rows[i] + "&bh=" + rows[i + 1] + "&ydh=" + rows[i + 2]);
        }
        get(api + "fas?id=&tel=" + PHONE + "&imei=t&info=" + enc("请凭编号取件")
                + "&kd=" + enc("中通快递"));
    }

    /** A screen started with the tile's extra "tiaojian", as the old dashboard starts it. */
    private static <T extends Activity> ActivityController<T> open(Class<T> type, String tiaojian) {
        // putExtra with a null string stores null, so screens opened with null get a null
        // "tiaojian".
        return Robolectric.buildActivity(type, new Intent().putExtra("tiaojian", tiaojian)).setup();
    }

    private static String enc(String text) throws Exception {
        // Query values include Chinese text, so they are percent-encoded as UTF-8 bytes.
        return URLEncoder.encode(text, "UTF-8");
    }

    /** The texts of one view id in the list's shown rows. */
    private static List<String> shown(ListView list, int id) {
        // A ListView creates row views only during layout. Measuring and laying it out at 480 by
        // 4000 pixels makes every row that fits in that height a child; without this,
        // getChildCount would be 0.
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly));
        list.layout(0, 0, 480, 4000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row must contain a TextView with this id, or findViewById returns null and
            // getText throws.
            out.add(list.getChildAt(i).<TextView>findViewById(id).getText().toString());
        }
        return out;
    }

    @Test
    public void recordsListTheSentNoticesAndFilterByPhoneAndScannedWaybill() throws Exception {
        loggedIn();
        sentEarlier("13600000001", "A1", "YT1001", "13600000002", "A2", "YT1002");
        ActivityController<Notice> controller = open(Notice.class, "今天");
        Notice records = controller.get();
        ListView list = records.findViewById(R.id.pull_refresh_list1);
        waitForText(records, R.id.gsl, "共2条数据");
        // Records are listed newest first, so the second notice sent comes first.
        assertEquals(List.of("13600000002", "13600000001"), shown(list, R.id.i_phonenum));
        // Child 1 is 13600000001. Marking it picked up makes the screen request tzjl again, which
        // is the second logged call awaited below.
        list.getChildAt(1).findViewById(R.id.i_shoujian).performClick(); // picked up: the list reloads
        waitFor(() -> server.log.stream().filter(l -> l.startsWith("/api/jl/tzjl ")).count() == 2);
        waitFor(() -> shown(list, R.id.i_phonenum).size() == 2);
        // The first receipt stored, from the first recipient sent, now has receipt_sfqj "3".
        assertEquals("3", LegacyRoutes.receipts.get(0).get("receipt_sfqj").getAsString());

        records.findViewById(R.id.open_query).performClick();
        type(records, R.id.phone_edit1, "13600000002");
        records.findViewById(R.id.search_btn).performClick();
        // The phone filter leaves one row, and the count label follows it.
        waitForText(records, R.id.gsl, "共1条数据");
        assertEquals(List.of("13600000002"), shown(list, R.id.i_phonenum));

        records.findViewById(R.id.clear_btn).performClick();
        records.findViewById(R.id.sm).performClick();
        // peekNextStartedActivity leaves the intent recorded, so the same intent can carry the
        // scanner's result back through receiveResult.
        Intent scan = shadowOf(records).peekNextStartedActivity();
        CaptureActivity scanner = follow(records, CaptureActivity.class);
        scanner.handleDecode(new Result("YT1001", null, null, BarcodeFormat.CODE_128));
        // Pausing and resuming around the result follows the lifecycle order in which a phone
        // delivers onActivityResult.
        controller.pause();
        shadowOf(records).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        controller.resume();
        assertEquals("YT1001", records.<TextView>findViewById(R.id.ydh).getText().toString());
        records.findViewById(R.id.search_btn).performClick();
        // Only 13600000001 was sent with waybill YT1001, so the search by the scanned waybill
        // leaves just that row.
        waitFor(() -> shown(list, R.id.i_phonenum).equals(List.of("13600000001")));
    }

    @Test
    public void markAParcelPickedUpAndItLeavesThePendingList() throws Exception {
        loggedIn();
        sentEarlier("13600000001", "A1", "YT1001", "13600000002", "A2", "YT1002");
        Pickup pickup = open(Pickup.class, "正常").get();
        ListView list = pickup.findViewById(R.id.pull_refresh_list1);
        waitForText(pickup, R.id.gsl, "共2条数据");

        pickup.findViewById(R.id.open_query).performClick();
        // Selecting the spinner's third entry and searching shows both pending rows; idle lets the
        // selection callback run first.
        pickup.<Spinner>findViewById(R.id.spinner2).setSelection(2);
        idle(100);
        pickup.findViewById(R.id.search_btn).performClick();
        waitFor(() -> shown(list, R.id.i_phonenum).equals(List.of("13600000002", "13600000001")));
        // Child 1 is 13600000001; once marked picked up, it drops out and only the other row
        // remains.
        list.getChildAt(1).findViewById(R.id.i_shoujian).performClick();
        waitFor(() -> shown(list, R.id.i_phonenum).equals(List.of("13600000002")));
        assertEquals("3", LegacyRoutes.receipts.get(0).get("receipt_sfqj").getAsString());
    }

    @Test
    public void replyToARecipientAndSeeTheThread() throws Exception {
        loggedIn();
        sentEarlier("13600000001", "A1", "YT1001");
        // Seeds a reply from the recipient to the notice sent just before.
        LegacyRoutes.receiveReply(PHONE, "13600000001", "明天来取");
        Huifu inbox = open(Huifu.class, "回复").get();
        ListView replies = inbox.findViewById(R.id.pull_refresh_list1);
        waitForText(inbox, R.id.gsl, "共1条数据");
        assertEquals(List.of("明天来取"), shown(replies, R.id.i_scontent));
        // Clicking the reply row opens its conversation thread.
        replies.performItemClick(replies.getChildAt(0), 0, 0);

        Respond thread = follow(inbox, Respond.class);
        ListView bubbles = thread.findViewById(R.id.list_view);
        // The thread starts with two bubbles: the sent notice and the reply.
        waitFor(() -> bubbles.getAdapter() != null && bubbles.getAdapter().getCount() == 2);
        type(thread, R.id.sendContent, "好的, 给您留着");
        // The typed text is 8 characters, and 8 + 62 gives a 70-character limit.
        assertEquals("您以输入8个字符，还可以输入62个字符", thread.<TextView>findViewById(R.id.sms_msg4).getText().toString());
        thread.findViewById(R.id.seanSMS).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The sent reply is added as a third bubble.
        waitFor(() -> bubbles.getAdapter().getCount() == 3);
        // The first bubble shows the notice as it was sent: a bracketed express name, the number
        // A1, then the text.
        assertEquals("【中通快递】A1 请凭编号取件", shown(bubbles, R.id.i_fscontent).get(0));
        assertEquals("明天来取", shown(bubbles, R.id.i_hfcontent).get(1));
        assertEquals("好的, 给您留着", shown(bubbles, R.id.i_fscontent).get(2));
    }

    @Test
    public void fileABlacklistCustomerEditAndDeleteIt() throws Exception {
        loggedIn();
        ActivityController<Customer_filing> controller = open(Customer_filing.class, null);
        Customer_filing filing = controller.get();
        ListView list = filing.findViewById(R.id.list);
        filing.findViewById(R.id.add).performClick();
        Client_add add = follow(filing, Client_add.class);
        type(add, R.id.e_Phone, "13600000003");
        type(add, R.id.e_Content, "拒收短信");
        add.findViewById(R.id.add).performClick();
        // Adding finishes the add screen, and resuming the list screen is then expected to reload
        // it.
        waitFor(add::isFinishing);
        controller.pause().resume();
        waitFor(() -> shown(list, R.id.i_content1).equals(List.of("13600000003")));

        list.getChildAt(0).findViewById(R.id.i_update).performClick();
        Client_mod mod = follow(filing, Client_mod.class);
        waitForText(mod, R.id.e_Content, "拒收短信");
        type(mod, R.id.e_Content, "只收电话");
        mod.findViewById(R.id.add).performClick();
        waitFor(mod::isFinishing);
        controller.pause().resume();
        // The edited remark is shown with the "备注:" prefix.
        waitFor(() -> shown(list, R.id.i_content).equals(List.of("备注:只收电话")));

        list.getChildAt(0).findViewById(R.id.i_delete).performClick();
        // Deleting asks for confirmation; the positive button confirms.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "删除成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of(), shown(list, R.id.i_content1));
        assertTrue(LegacyRoutes.blacklist.isEmpty());
    }

    @Test
    public void feedbackNeedsContentThenIsStored() throws Exception {
        loggedIn();
        Feedback feedback = open(Feedback.class, null).get();
        type(feedback, R.id.e_UserName, "张三");
        type(feedback, R.id.e_Phone, "13600000004");
        feedback.findViewById(R.id.add).performClick();
        // The missing-content check gives its toast at once, before any request, so no wait is
        // needed here.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.e_Content, "扫描太慢");
        feedback.findViewById(R.id.add).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("扫描太慢", LegacyRoutes.feedbacks.get(0).get("info").getAsString());
    }

    @Test
    public void cardOnOffAndInterceptedSendsMarkedHandled() throws Exception {
        loggedIn();
        String api = "http://sms-platform.example/api/";
        get(api + "black/blackadd?tel=" + PHONE + "&sytel=13600000005&bz=" + enc("拒收"));
        sentEarlier("13600000005", "B1", "YT2001");
        LegacyRoutes.addCard(PHONE, "17000000001");

        Card_package wallet = open(Card_package.class, null).get();
        ListView cards = wallet.findViewById(R.id.list);
        waitFor(() -> shown(cards, R.id.i_content1).equals(List.of("17000000001")));
        // Toggling the card sends a state change; the server then stores card_state "2".
        cards.getChildAt(0).<ToggleButton>findViewById(R.id.virtual_set).performClick();
        waitFor(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", LegacyRoutes.cards.get(0).get("card_state").getAsString());

        Intercept held = open(Intercept.class, null).get();
        ListView hits = held.findViewById(R.id.pull_refresh_list1);
        waitForText(held, R.id.gsl, "共1条数据");
        assertEquals(List.of("13600000005"), shown(hits, R.id.i_PhoneNum));
        View row = hits.getChildAt(0);
        row.findViewById(R.id.cb01).performClick();
        // The row's label changes as soon as it is tapped, while the stored state reaches "3" only
        // after the request, hence the wait below.
        assertEquals("已处理", row.<TextView>findViewById(R.id.ztz).getText().toString());
        waitFor(() -> "3".equals(LegacyRoutes.intercepts.get(0).get("intercept_state").getAsString()));
    }

    @Test
    public void correctionListsAnUnreadPhotoAndMarksItHandled() throws Exception {
        loggedIn();
        get("http://sms-platform.example/api/dx/dxhctmsb?tel=" + PHONE + "&imei=t&img=cGhvdG8&ydh=YT3001&bh=C1");
        sentEarlier();
        Correction corrections = open(Correction.class, null).get();
        ListView list = corrections.findViewById(R.id.pull_refresh_list1);
        waitForText(corrections, R.id.gsl, "共1条数据");
        // A photo that has not been handled is listed as 未识别.
        assertEquals(List.of("未识别"), shown(list, R.id.i_clzt));
        list.getChildAt(0).findViewById(R.id.i_TuiGaoChuLi).performClick();
        waitFor(() -> "3".equals(LegacyRoutes.corrections.get(0).get("tpsb_clzt").getAsString()));
        waitFor(() -> shown(list, R.id.i_iocn_TuiGaoChuLi).equals(List.of("已处理")));
    }

    /** 通话记录: nothing shown in the tree starts it (the old dashboard is not joined), so it opens as its manifest entry. */
    @Test
    public void callRecordsCountTheVoiceCallsPerCustomerAndFilterByState() throws Exception {
        loggedIn();
        String api = "http://sms-platform.example/api/";
        get(api + "template/yyadd?sytel=" + PHONE + "&bt=" + enc("取件") + "&info=" + enc("请来取件") + "&class=2");
        get(api + "yydx/dxhc?tel=" + PHONE + "&imei=t&ftel=13600000001");
        get(api + "yydx/dxhc?tel=" + PHONE + "&imei=t&ftel=02500000002"); // not a mobile: not connected
        get(api + "yydx/fas?id=&tel=" + PHONE + "&imei=t&yymbid=" + LegacyRoutes.templates.get(0).get("yhsms_id").getAsString());
        call_records calls = open(call_records.class, null).get();
        ListView stats = calls.findViewById(R.id.list);
        // Each of the two called numbers gets one statistics row with one call.
        waitFor(() -> shown(stats, R.id.i_content1).size() == 2);
        assertEquals(List.of("1", "1"), shown(stats, R.id.hujiao));
        // The row order is not fixed, so the connected number is found by its index.
        int connected = shown(stats, R.id.i_content1).indexOf("13600000001");
        assertEquals("1", shown(stats, R.id.jietong).get(connected));
        assertEquals("0", shown(stats, R.id.weijie).get(connected));
        calls.<Spinner>findViewById(R.id.phone_edit1).setSelection(5); // 通话失败
        idle(100);
        calls.findViewById(R.id.search_btn).performClick();
        // The failure filter keeps only the non-mobile number, which has one unconnected call.
        waitFor(() -> shown(stats, R.id.i_content1).equals(List.of("02500000002")));
        assertEquals(List.of("1"), shown(stats, R.id.weijie));
    }
}
