/*
 * Robolectric tests that drive the pick-up notice screens against the stub server kept in
 * `server`, checking toasts, list rows and what the server recorded. The helpers seed data
 * directly: stockInTwo uploads parcels through YdhService, and template writes a template into the
 * server's store and returns it parsed as SmsTemplate so both share one id. pickTemplate and
 * pickSign answer the picker activities that SmsSubmitActivity starts by handing back a
 * Gson-encoded result, without driving those screens. Order matters: parcels must be uploaded
 * before the 短信 screen opens, because its row count is awaited, and a template must be stored
 * before anything refers to its id.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.HelpQueryActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ImageShowActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ImitateSmsSendActivity;
import com.example.zhangdong.nydh.xxx.network.activity.NotificationDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.activity.NotificationRecordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsDraftsActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSignActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitRecordActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.ScanQueryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Pick-up notices: 短信, timed send, records and details, drafts, resend, shelf lookup. */
public class SmsTest extends AppTest {
    /**
     * Two distinct receipt phones; notice(A) and notice(B) find each one's send record by this
     * value, so they must not be equal.
     */
    private static final String A = "13600000001", B = "13600000002";

    /** Two parcels checked in, as the scanner uploads them. */
    private static void stockInTwo() throws Exception {
        // Each row is billcode, receipt phone and pick-up code. The code 1-001 reappears in the
        // rendered notice text that the submit test asserts.
        for (String[] p : new String[][] {{"YT1000000001", A, "1-001"}, {"YT1000000002", B, "1-002"}}) {
            ImageParse parcel = new ImageParse();
            parcel.setUserPhone(PHONE);
            parcel.setBillcode(p[0]);
            parcel.setReceiptPhone(p[1]);
            parcel.setPickUpCode(p[2]);
            // execute() runs the call synchronously, so both parcels are on the server before the
            // caller opens any screen.
            assertTrue(RetrofitManager.create(YdhService.class).uploadImageParse(parcel).execute().body().isSuccess());
        }
    }

    /** A passed template in the server's store. */
    private static SmsTemplate template() {
        // Type 1 template with the placeholders 【取货码】 and 【驿站地址】, which the send fills in. In the
        // submit test they become 取货码1-001 and 地址幸福路1号, the second taken from the station info
        // saved there.
        return template("您的快递已到, 取货码【取货码】, 地址【驿站地址】", 1);
    }

    /**
     * Writes the template as JSON straight into the server's store with reviewedStatus 3, which
     * the doc comment above calls passed. It then parses the same object back so the returned id
     * matches the stored one.
     */
    private static SmsTemplate template(String content, int type) {
        JsonObject t = new JsonObject();
        t.addProperty("id", server.nextId());
        t.addProperty("userPhone", PHONE);
        t.addProperty("name", "到件通知");
        t.addProperty("content", content);
        t.addProperty("templateType", type);
        if (type == 2) { // a hidden-number template carries its own address and phone
            // These fill 【取件地址】 and 【联系电话】 of the type-2 template, as the record detail test
            // shows: 请到幸福路8号取件,电话13900000008.
            t.addProperty("pickUpAddress", "幸福路8号");
            t.addProperty("pickUpPhone", "13900000008");
        }
        t.addProperty("reviewedStatus", 3);
        server.templates.templates.add(t);
        return new Gson().fromJson(t, SmsTemplate.class);
    }

    /** The 短信 screen with both parcels listed, a template and a signature picked in their screens. */
    private static SmsSubmitActivity smsScreenReady(AppCompatActivity index) throws Exception {
        // The template is stored before the pick, so the id carried in the picker result exists on
        // the server when the screen submits.
        SmsTemplate template = template();
        SmsSubmitActivity sms = click(index, R.id.smsLayout, SmsSubmitActivity.class);
        RecyclerView list = sms.findViewById(R.id.recyclerView);
        // Waits for the two rows from stockInTwo, so callers must have run stockInTwo first or the
        // wait never succeeds.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        pickTemplate(sms, template);
        pickSign(sms);
        assertEquals("到件通知", sms.<TextView>findViewById(R.id.template_name).getText().toString());
        return sms;
    }

    private static void pickTemplate(SmsSubmitActivity sms, SmsTemplate template) throws Exception {
        // The handler must start SmsTemplateActivity with startType 1. The test checks the intent
        // and answers it itself instead of opening that screen.
        tap(sms, "onSelectSmsTemplate");
        Intent pick = shadowOf(sms).getNextStartedActivity();
        assertEquals(SmsTemplateActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(1, pick.getIntExtra("startType", 0));
        // Hands the template back under "result" as JSON, the form the screen reads after a
        // RESULT_OK pick.
        shadowOf(sms).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", new Gson().toJson(template)));
    }

    private static void pickSign(SmsSubmitActivity sms) throws Exception {
        tap(sms, "onSelectSign");
        Intent pick = shadowOf(sms).getNextStartedActivity();
        assertEquals(SmsSignActivity.class.getName(), pick.getComponent().getClassName());
        // Only the name is set. It becomes the 【幸福驿站】 prefix of every sent notice.
        SmsSign sign = new SmsSign();
        sign.setName("幸福驿站");
        shadowOf(sms).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("result", new Gson().toJson(sign)));
    }

    private static void tapRow(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition is null for a row that is not laid out, so callers run
        // shown() on the list first.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Both parcels notified from a hidden-number template through the app's own submit call. */
    private static void notifiedTwo() throws Exception {
        // The submit carries only the template id and the signature, yet both parcels get notices
        // (notice(B) is found later). blockingFirst waits for the Rx call to finish.
        stockInTwo();
        ImageParse submit = new ImageParse();
        submit.setUserPhone(PHONE);
        submit.setSmsTemplateId(template("请到【取件地址】取件,电话【联系电话】", 2).getId());
        submit.setSmsSign("幸福驿站");
        assertTrue(RetrofitManager.create(YdhService.class).submitSmsSend(submit).blockingFirst().isSuccess());
    }

    private static RecyclerView shown(Activity activity, int id, int rows) {
        // Waits for the exact row count, then measures and lays the list out at 480x1600 so view
        // holders exist for text() and tapRow().
        RecyclerView list = activity.findViewById(id);
        waitFor(() -> list.getAdapter().getItemCount() == rows);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static JsonObject notice(String receiptPhone) {
        // Returns the first recorded send to that receipt phone. get() throws
        // NoSuchElementException when there is none, which fails the test.
        return server.records.smsSends.stream().filter(n -> receiptPhone.equals(stubserver.StationServer.str(n, "receiptPhone")))
                .findFirst().get();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    @Test
    public void submitNotifiesEachWaitingParcelAndHomeCountsThem() throws Exception {
        // Three parcels are waiting, one without a receipt phone. Submitting notifies all three,
        // and home later counts the phoneless one as not parsed.
        loggedIn();
        // The contact and address saved here are what the template's 【驿站地址】 is filled from.
        JsonObject station = new JsonObject(); // the station info saved in 驿站信息
        station.addProperty("stationContact", "13900000001");
        station.addProperty("address", "幸福路1号");
        server.station.stations.put(PHONE, station);
        stockInTwo();
        ImageParse unread = new ImageParse();
        unread.setUserPhone(PHONE);
        unread.setBillcode("YT1000000003");
        assertTrue(RetrofitManager.create(YdhService.class).uploadImageParse(unread).execute().body().isSuccess());
        AppCompatActivity index = home();
        SmsSubmitActivity sms = click(index, R.id.smsLayout, SmsSubmitActivity.class);
        shown(sms, R.id.recyclerView, 3);
        tap(sms, "onSubmit");
        // Submitting with no template chosen only raises a toast and sends nothing.
        assertEquals("请选择短信模版", ShadowToast.getTextOfLatestToast());
        pickTemplate(sms, template());
        pickSign(sms);
        tap(sms, "onSubmit");
        confirm();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit, the list of waiting parcels empties.
        shown(sms, R.id.recyclerView, 0);
        assertEquals(3, server.records.smsSends.size());
        // The signature in 【】 comes first, then the template with its placeholders replaced by
        // this parcel's pick-up code and the station address.
        assertEquals("【幸福驿站】您的快递已到, 取货码1-001, 地址幸福路1号", notice(A).get("smsContent").getAsString());

        // the parcel without a phone counts as not parsed, the other two as sent
        AppCompatActivity again = home();
        TextView total = again.findViewById(R.id.total);
        // Home fills its counts after a network load, so the first value is awaited before the
        // others are read.
        waitFor(() -> "3".equals(total.getText().toString()));
        assertEquals("2", again.<TextView>findViewById(R.id.sent).getText().toString());
        assertEquals("1", again.<TextView>findViewById(R.id.parseFail).getText().toString());
        NotificationRecordActivity records = click(again, R.id.sentLayout, NotificationRecordActivity.class);
        // The records screen opens behind a query dialog. Querying with its defaults lists the two
        // sent notices.
        ShadowDialog.getLatestDialog().findViewById(R.id.query).performClick();
        RecyclerView rows = shown(records, R.id.recyclerView, 2);
        assertEquals("共 2 条记录", records.<TextView>findViewById(R.id.total).getText().toString());
        assertEquals("已发送", text(rows, 0, R.id.status1));
    }

    @Test
    public void aTypedPhoneJoinsTheListWithTheNextPickUpCode() throws Exception {
        loggedIn();
        SmsSubmitActivity sms = click(home(), R.id.smsLayout, SmsSubmitActivity.class);
        // num_1 and num_3 together give the next pick-up code. 8 and 009 become 8009 for the added
        // row, and num_3 then advances to 010, keeping three digits.
        type(sms, R.id.num_1, "8");
        type(sms, R.id.num_3, "009");
        sms.<android.widget.CheckBox>findViewById(R.id.orderBy).setChecked(true);
        // An 11-digit number that starts with 2 is refused with a format toast and adds no row,
        // since the list is still at one row after A.
        type(sms, R.id.phone, "23600000003");
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        type(sms, R.id.phone, A);
        RecyclerView rows = shown(sms, R.id.recyclerView, 1);
        assertEquals("8009", text(rows, 0, R.id.bh));
        assertEquals("010", sms.<TextView>findViewById(R.id.num_3).getText().toString());
        // The typed phone becomes a parcel on the server, not only a row on screen.
        assertEquals(A, server.stock.imageParses.get(0).get("receiptPhone").getAsString());
    }

    @Test
    public void recordsFilterByPhoneAndADetailTakesAReply() throws Exception {
        loggedIn();
        notifiedTwo();
        // B's parcel leaves with two photos. imageUrl is the parcel shot and pictureUrl is the
        // taker, which the detail's face button opens.
        TabStockOut out = new TabStockOut(); // B's parcel is picked up, photographed
        out.setUserPhone(PHONE);
        out.setBillcode("YT1000000002");
        out.setImageUrl("https://storage.example/parcel.jpg");
        out.setPictureUrl("https://storage.example/taker.jpg");
        assertTrue(RetrofitManager.create(YdhService.class).saveStockOut(out).execute().isSuccessful());
        AppCompatActivity index = home();
        NotificationRecordActivity records = menu(index, "通知记录", NotificationRecordActivity.class);
        Dialog query = ShadowDialog.getLatestDialog();
        query.<TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        // Five digits is refused. The toast names the accepted forms: the full number, its first 7
        // digits or its last 4.
        query.<TextView>findViewById(R.id.phone).setText("12345");
        query.findViewById(R.id.query).performClick();
        assertEquals("请输入完整手机号、前7位或后4位", ShadowToast.getTextOfLatestToast());
        // B.substring(7) is the last 4 digits of the 11-digit phone, 0002, which matches only B's
        // notice.
        query.<TextView>findViewById(R.id.phone).setText(B.substring(7));
        query.findViewById(R.id.query).performClick();
        RecyclerView rows = shown(records, R.id.recyclerView, 1);
        assertEquals(B, ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.receiptPhone)).getText().toString());

        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        NotificationDetailedActivity detail = follow(records, NotificationDetailedActivity.class);
        // The photo area shows once the stock-out record has loaded for this waybill.
        waitFor(() -> detail.findViewById(R.id.imageLayout).getVisibility() == View.VISIBLE);
        assertEquals("【幸福驿站】请到幸福路8号取件,电话13900000008", text(shown(detail, R.id.recyclerView, 1), 0, R.id.smsContent));
        // Send stays disabled until reply content is typed.
        assertFalse(detail.findViewById(R.id.send).isEnabled());
        detail.findViewById(R.id.imageFace).performClick();
        Intent photo = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://storage.example/taker.jpg", photo.getStringExtra("url"));
        // Clicking the waybill copies it to the clipboard, which the next line reads back.
        detail.findViewById(R.id.billcode).performClick();
        assertEquals("YT1000000002", ((ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        type(detail, R.id.content, "请今天来取");
        detail.findViewById(R.id.send).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply joins the detail's list as a second row after the original notice.
        shown(detail, R.id.recyclerView, 2);
        JsonObject reply = server.sms.replies.get(0);
        // The reply is tied to B's notice by its id through smsSendId.
        assertEquals(notice(B).get("id").getAsLong(), reply.get("smsSendId").getAsLong());
        assertEquals("请今天来取", reply.get("smsReplyContent").getAsString());
    }

    @Test
    public void aDraftIsSavedFoundInTheDraftsAndSubmitted() throws Exception {
        loggedIn();
        stockInTwo();
        AppCompatActivity index = home();
        SmsSubmitActivity sms = smsScreenReady(index);
        // Saving a draft clears the waiting list, so the parcels now live in the draft.
        tap(sms, "onSaveDraft");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        shown(sms, R.id.recyclerView, 0);

        SmsDraftsActivity drafts = menu(index, "草稿箱", SmsDraftsActivity.class);
        RecyclerView rows = shown(drafts, R.id.recyclerView, 1);
        // Row labels carry two spaces after the colon. The count 2 is both parcels.
        assertEquals("保存数量:  2 条", text(rows, 0, R.id.parseCount));
        assertEquals("模版名称:  到件通知", text(rows, 0, R.id.smsTemplateName));
        // Submitting a draft reopens SmsSubmitActivity with its parcels and template. The
        // signature is picked again before this submit.
        tapRow(rows, 0, R.id.submit);
        SmsSubmitActivity draft = follow(drafts, SmsSubmitActivity.class);
        shown(draft, R.id.recyclerView, 2);
        assertEquals("到件通知", draft.<TextView>findViewById(R.id.template_name).getText().toString());
        pickSign(draft);
        tap(draft, "onSubmit");
        confirm();
        waitFor(draft::isFinishing);
        assertEquals(2, server.records.smsSends.size());
        // A submitted draft is removed from the server's drafts.
        assertTrue(server.sms.drafts.isEmpty());
    }

    @Test
    public void aTimedSendIsPendingInTheDraftsUntilCancelledAndResentFromTheRecords() throws Exception {
        loggedIn();
        stockInTwo();
        AppCompatActivity index = home();
        SmsSubmitActivity sms = smsScreenReady(index);
        tap(sms, "onTimingSend");
        Dialog timing = ShadowDialog.getLatestDialog();
        // The dialog's starting date and time are refused as earlier than now.
        timing.findViewById(R.id.define).performClick();
        assertEquals("发送时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        // 86,400,000 ms is 24 hours, so this is tomorrow's date in the same yyyy-MM-dd form that
        // the drafts row prints back with :00 seconds.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86_400_000L));
        timing.<TextView>findViewById(R.id.date).setText(tomorrow);
        timing.<TextView>findViewById(R.id.time).setText("09:30");
        timing.findViewById(R.id.define).performClick();
        waitFor(() -> "定时发送提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A timed send is recorded at once with smsStatus 0, not yet sent.
        assertEquals(0, notice(A).get("smsStatus").getAsLong());

        SmsDraftsActivity drafts = menu(index, "草稿箱", SmsDraftsActivity.class);
        RecyclerView rows = shown(drafts, R.id.recyclerView, 1);
        assertEquals("定时发送:  " + tomorrow + " 09:30:00", text(rows, 0, R.id.sendTime));
        // cleanSend cancels the pending timed send and deletes its send records, hence the empty
        // list checked next.
        tapRow(rows, 0, R.id.cleanSend);
        confirm();
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        shown(drafts, R.id.recyclerView, 0);
        assertTrue(server.records.smsSends.isEmpty());

        // 短信重发: the submit stays on record and goes back to the drafts
        SmsSubmitRecordActivity resend = menu(index, "短信重发", SmsSubmitRecordActivity.class);
        rows = shown(resend, R.id.recyclerView, 1);
        tapRow(rows, 0, R.id.submit);
        confirm();
        // getMessage gives a CharSequence, so String.valueOf makes it comparable. The wait also
        // needs the dialog to be showing.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing()
                && "保存成功, 请在草稿箱重新提交".equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage())));
        confirm();
        drafts = follow(resend, SmsDraftsActivity.class);
        rows = shown(drafts, R.id.recyclerView, 1);
        assertEquals("保存数量:  2 条", text(rows, 0, R.id.parseCount));
        // The resaved draft has no send time, so its timing line is hidden.
        assertEquals(android.view.View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sendTime).getVisibility());
    }

    @Test
    public void theShelfLookupListsTheNoticesOfAScannedWaybill() throws Exception {
        loggedIn();
        notifiedTwo();
        AppCompatActivity index = home();
        ScanQueryActivity lookup = menu(index, "翻箱查询", ScanQueryActivity.class);
        // An unknown waybill ends with the 无数据 toast and lists nothing.
        lookup.handleDecode(new Result("YT1000000009", null, null, BarcodeFormat.CODE_128));
        waitFor(() -> "无数据".equals(ShadowToast.getTextOfLatestToast()));
        lookup.handleDecode(new Result("YT1000000002", null, null, BarcodeFormat.CODE_128));
        // A known waybill lists its notice with receipt phone and pick-up code, and the row opens
        // that notice's detail.
        RecyclerView rows = shown(lookup, R.id.scanRecyclerView, 1);
        assertEquals(B, text(rows, 0, R.id.receiptPhone));
        assertEquals("1-002", text(rows, 0, R.id.pickUpCode));
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("YT1000000002", follow(lookup, NotificationDetailedActivity.class)
                .<TextView>findViewById(R.id.billcode).getText().toString());
    }

    /** Nothing in the app starts these two screens; they are opened as their manifest entries allow. */
    @Test
    public void anImitatedNoticeIsRecordedAndTheHelpQueryFindsIt() throws Exception {
        loggedIn();
        // Built and set up directly, then idled so its startup work finishes before the first tap.
        ImitateSmsSendActivity imitate = Robolectric.buildActivity(ImitateSmsSendActivity.class).setup().get();
        idle(100);
        tap(imitate, "onSubmit");
        // An empty form is refused with a toast naming the content field.
        assertEquals("请输入短信内容", ShadowToast.getTextOfLatestToast());
        type(imitate, R.id.content, "您的快递已到");
        type(imitate, R.id.phone, A);
        type(imitate, R.id.billcode, "ZT2000000001");
        type(imitate, R.id.pickUpCode, "3-003");
        tap(imitate, "onSubmit");
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("ZT2000000001", notice(A).get("billcode").getAsString());
        // The imitated notice is recorded under the typed waybill with smsStatus 5.
        assertEquals(5, notice(A).get("smsStatus").getAsLong());

        HelpQueryActivity help = Robolectric.buildActivity(HelpQueryActivity.class).setup().get();
        type(help, R.id.content, A);
        tap(help, "onQuery");
        TextView billcode = help.findViewById(R.id.resultBillcode);
        // The result is awaited because the help query loads it over the network.
        waitFor(() -> billcode.getText().toString().contains("ZT2000000001"));
        assertEquals("共 1 条", help.<TextView>findViewById(R.id.result_count).getText().toString());
    }
}
