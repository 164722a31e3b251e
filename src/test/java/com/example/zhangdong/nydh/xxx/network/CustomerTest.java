/*
 * Exercises station screens under Robolectric: customer management, the intercept list, urging,
 * finding a masked phone from earlier notices, consultation chat and customer service. Tests seed
 * the stub server's record lists directly or through the app's Retrofit service, open a screen
 * from the home grid with menu, drive it with clicks, typing and decoded Results, and check both
 * shown text and the rows the server holds. A result an activity sets is passed back by hand with
 * receiveResult, and the row, dialog and tab helpers read views only after asynchronous loads
 * finish.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.zhangdong.nydh.xxx.network.activity.ChatDescActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ChatListActivity;
import com.example.zhangdong.nydh.xxx.network.activity.CustomerCreateActivity;
import com.example.zhangdong.nydh.xxx.network.activity.CustomerManagementActivity;
import com.example.zhangdong.nydh.xxx.network.activity.CustomerServiceActivity;
import com.example.zhangdong.nydh.xxx.network.activity.FindPrivacyNumberActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity;
import com.example.zhangdong.nydh.xxx.network.activity.MessagePushDescActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UrgeActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptBillcode;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.main.MessagePushFragment;
import com.example.zhangdong.nydh.xxx.network.push.MyReceiver;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.ScanInterceptActivity;
import com.google.zxing.client.android.UrgeScanActivity;
import com.google.zxing.client.android.databinding.ActivityUrgeBinding;

import cn.jpush.android.api.NotificationMessage;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 客户管理, 单号拦截, 催件, 隐私号码, 咨询消息 from the home grid. */
public class CustomerTest extends AppTest {

    /** The recycler's row views, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        // Measuring with 0 specs (unspecified) and laying out a 480x1600 area makes the
        // RecyclerView create and bind the rows that fit; a position outside that area has no view
        // holder, so the call then throws.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits for a shown dialog with this message. */
    private static AlertDialog dialog(String message) {
        // One-slot array, so the lambda can hand back the match. A dialog counts only while
        // showing, as an AlertDialog whose message, turned into a string, equals the text; waitFor
        // retries until one appears and the first match is returned.
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d instanceof AlertDialog
                        && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))) {
                    found[0] = (AlertDialog) d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static String tab(Activity manager, int position) {
        // The title comes back as a String, a null title reading "null", so waits can compare
        // titles such as 客户列表(2).
        return String.valueOf(manager.<TabLayout>findViewById(R.id.tabLayout).getTabAt(position).getText());
    }

    @Test
    public void customersAreCreatedAndListedAndABadPhoneGetsTheMessage() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        CustomerManagementActivity manager = menu(index, "客户管理", CustomerManagementActivity.class);
        // The toolbar menu's add item opens the create form.
        shadowOf(manager).clickMenuItem(R.id.addCustomer);
        CustomerCreateActivity create = follow(manager, CustomerCreateActivity.class);

        type(create, R.id.name, "张三");
        // A seven-digit phone is refused with a toast before anything is saved.
        type(create, R.id.phone, "1391234");
        type(create, R.id.remarks, "放门口");
        create.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        type(create, R.id.phone, "13800000001");
        create.findViewById(R.id.submit).performClick();
        // The success dialog's negative button keeps the form open and clears it for the next
        // customer; the positive button after the second save closes it.
        dialog("张三 保存成功").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals("", text(create, R.id.name));

        type(create, R.id.name, "李四");
        type(create, R.id.phone, "13800000002");
        type(create, R.id.remarks, "普通");
        // radioButton2 gives the second customer tag 0; the first, saved with the default, has tag
        // 1 on the server.
        create.findViewById(R.id.radioButton2).performClick();
        create.findViewById(R.id.submit).performClick();
        dialog("李四 保存成功").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(create.isFinishing());
        // The form's result is handed to the manager, which then reloads and shows 2 in the first
        // tab title.
        shadowOf(manager).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);

        waitFor(() -> "客户列表(2)".equals(tab(manager, 0)));
        RecyclerView list = manager.getSupportFragmentManager().findFragmentByTag("list").getView()
                .findViewById(R.id.recyclerView);
        // The list shows the newest customer first, while the server keeps customers in the order
        // saved.
        assertEquals("李四", text(row(list, 0), R.id.name));
        assertEquals("13800000001", text(row(list, 1), R.id.phone));
        assertEquals(2, server.records.contacts.size());
        assertEquals(1, server.records.contacts.get(0).get("customerTag").getAsInt());
        assertEquals(0, server.records.contacts.get(1).get("customerTag").getAsInt());

        // a row's tag is saved at once; 删除 asks first
        row(list, 0).findViewById(R.id.radioButton1).performClick();
        // Tapping radioButton1 on row 0, the second customer, changes that customer's server tag
        // to 1 with no save step.
        waitFor(() -> server.records.contacts.get(1).get("customerTag").getAsInt() == 1);
        // Deleting row 1, the first customer, after confirmation leaves one customer on the server
        // and 1 in the tab title.
        row(list, 1).findViewById(R.id.del).performClick();
        dialog("是否确定删除客户 张三?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "客户列表(1)".equals(tab(manager, 0)));
        assertEquals("李四", server.records.contacts.get(0).get("contactsName").getAsString());
    }

    @Test
    public void interceptsAreAddedByTypingAndByScanAndDeleted() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        InterceptBillcodeActivity screen = menu(index, "单号拦截", InterceptBillcodeActivity.class);
        // The count label reads 共(0)条 once the empty list has loaded.
        waitFor(() -> "共(0)条".equals(text(screen, R.id.listCount)));

        tap(screen, "onAddFromInput");
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three lines with one waybill repeated add only two.
        input.<EditText>findViewById(R.id.input).setText("YT2000000001\nYT2000000001\nYT2000000002");
        input.findViewById(R.id.confirm).performClick();
        waitFor(() -> "共(2)条".equals(text(screen, R.id.listCount)));

        tap(screen, "onAddFromScan");
        ScanInterceptActivity scan = follow(screen, ScanInterceptActivity.class);
        // Decoding the same waybill twice warns 请勿重复扫描 and still counts one; tapping the tips
        // closes the scanner with its result, which the intercept screen takes to reach three.
        scan.handleDecode(new Result("YT2000000003", null, null, BarcodeFormat.CODE_128));
        scan.handleDecode(new Result("YT2000000003", null, null, BarcodeFormat.CODE_128));
        assertEquals("请勿重复扫描", ShadowToast.getTextOfLatestToast());
        assertEquals("扫描结束 共1条", text(scan, R.id.tips));
        scan.findViewById(R.id.tips).performClick();
        waitFor(scan::isFinishing);
        shadowOf(screen).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), null);
        waitFor(() -> "共(3)条".equals(text(screen, R.id.listCount)));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The newest waybill is row 0; its delete button removes it at once, on the server too.
        assertEquals("YT2000000003", text(row(list, 0), R.id.billcode));
        row(list, 0).findViewById(R.id.del).performClick();
        waitFor(() -> "共(2)条".equals(text(screen, R.id.listCount)));
        assertEquals(2, server.customers.intercepts.size());

        // Clearing all asks first; after 已清空 the label, list and server are all empty.
        shadowOf(screen).clickMenuItem(R.id.deleteAll);
        dialog("是否清空所有拦截单号?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "已清空".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("共(0)条", text(screen, R.id.listCount));
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(server.customers.intercepts.isEmpty());
    }

    /**
     * Now minus 2 × 86,400,000 ms, formatted in the default time zone; computed once when the
     * class loads, so every test of the run shares it.
     */
    private static final String TWO_DAYS_AGO = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            .format(new Date(System.currentTimeMillis() - 2 * 86_400_000L));

    /** The template and signature the courier chose for urges (in SmsTemplateActivity / SmsSignActivity). */
    private static void urgeTemplateChosen() {
        // Stores the urge template with id 5 and the signature where the urge screens read them;
        // later checks expect smsTemplateId 5 and this signature.
        SmsTemplate template = new SmsTemplate();
        template.setId(5L);
        template.setName("催件模版");
        DataSaveUtil.getInstance().saveUrgeSmsTemplate(template);
        DataSaveUtil.getInstance().saveSmsSign("快递驿站");
    }

    /** A notice the station sent earlier, as the SMS screens leave it on the server. */
    private static void notice(String billcode, String receiptPhone) {
        // One earlier SMS row for the logged-in phone, sent two days ago with status 2; the pickup
        // code ends in the waybill's last character, so YT4000000001 gets 3-1-1.
        JsonObject row = new JsonObject();
        row.addProperty("id", server.nextId());
        row.addProperty("userPhone", PHONE);
        row.addProperty("billcode", billcode);
        row.addProperty("receiptPhone", receiptPhone);
        row.addProperty("pickUpCode", "3-1-" + billcode.substring(billcode.length() - 1));
        row.addProperty("smsStatus", 2);
        row.addProperty("createTime", TWO_DAYS_AGO);
        server.records.smsSends.add(row);
    }

    @Test
    public void parcelsLeftInStockAreUrgedAndAnInterceptedWaybillIsHeldInTheInterceptTab() throws Exception {
        loggedIn();
        // Two parcels are uploaded through the app's Retrofit service; receipt phones end in the
        // waybill's last digit, so YT3000000002 goes to 13600000002.
        YdhService service = RetrofitManager.create(YdhService.class);
        for (String code : new String[] {"YT3000000001", "YT3000000002"}) {
            ImageParse parcel = new ImageParse();
            parcel.setUserPhone(PHONE);
            parcel.setBillcode(code);
            parcel.setReceiptPhone("1360000000" + code.charAt(code.length() - 1));
            assertTrue(service.uploadImageParse(parcel).execute().body().isSuccess());
        }
        // Backdating the stock-in rows the uploads left makes both parcels two days old.
        for (JsonObject in : server.stock.stockIns) {
            in.addProperty("createTime", TWO_DAYS_AGO);
        }
        // The second waybill goes on the intercept list before urging.
        InterceptBillcode held = new InterceptBillcode();
        held.setUserPhone(PHONE);
        held.setBillcode("YT3000000002");
        assertTrue(service.addInterceptBillcodeList(Collections.singletonList(held)).blockingFirst().isSuccess());
        urgeTemplateChosen();

        AppCompatActivity index = home();
        UrgeActivity urge = menu(index, "催件", UrgeActivity.class);
        waitFor(() -> "共 2 条".equals(text(urge, R.id.sumCount)));
        // the rows have a check box of the same id: the select-all box is the binding's
        ActivityUrgeBinding binding = DataBindingUtil.getBinding(
                ((ViewGroup) urge.findViewById(android.R.id.content)).getChildAt(0));
        // Select-all picks both rows; confirming the urge files one urge record.
        binding.select.performClick();
        assertEquals("已选 2 条", text(urge, R.id.selectCount));
        tap(urge, "onSubmit");
        dialog("确认对选中的 2 个包裹催件吗?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "催件成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.customers.urges.size());
        assertEquals(2, server.records.smsSends.size());
        // Both SMS rows get the signature; the intercepted waybill, ending in 2, gets status 9 and
        // the other 5.
        for (JsonObject sent : server.records.smsSends) {
            assertEquals(sent.get("billcode").getAsString().endsWith("2") ? 9 : 5, sent.get("smsStatus").getAsInt());
            assertEquals("快递驿站", sent.get("smsSign").getAsString());
        }

        CustomerManagementActivity manager = menu(index, "客户管理", CustomerManagementActivity.class);
        // The intercept tab title counts the one held waybill, and its row shows 已拦截 and 未处理.
        // Tapping 未处理 marks the record handled on the server (handle 1) and the title loses its
        // count.
        waitFor(() -> "拦截记录(1)".equals(tab(manager, 1)));
        manager.<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        idle(100);
        RecyclerView records = manager.getSupportFragmentManager().findFragmentByTag("intercept").getView()
                .findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() > 0);
        assertEquals("YT3000000002", text(row(records, 0), R.id.billcode));
        assertEquals("已拦截", text(row(records, 0), R.id.intercept));
        assertEquals("未处理", text(row(records, 0), R.id.handler));
        row(records, 0).findViewById(R.id.handler).performClick();
        waitFor(() -> "拦截记录".equals(tab(manager, 1)));
        assertEquals(1, server.home.interceptRecords.get(0).get("handle").getAsInt());
    }

    @Test
    public void theInterceptTabStaysSelectedWhenTheScreenIsRecreated() throws Exception {
        loggedIn();
        ActivityController<CustomerManagementActivity> c = Robolectric.buildActivity(CustomerManagementActivity.class).setup();
        // Selecting the second tab, recreating the activity and then selecting the first must show
        // the customer list fragment again rather than leave it hidden.
        c.get().<TabLayout>findViewById(R.id.tabLayout).getTabAt(1).select();
        idle(100);
        CustomerManagementActivity manager = c.recreate().get();
        manager.<TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        idle(100);
        assertFalse(manager.getSupportFragmentManager().findFragmentByTag("list").isHidden());
    }

    @Test
    public void scannedParcelsAreCollectedAndSubmittedAsAnUrge() throws Exception {
        loggedIn();
        // Two earlier notices give the urge scanner waybills to match.
        notice("YT4000000001", "13600000001");
        notice("YT4000000002", "13600000002");
        urgeTemplateChosen();
        UrgeActivity urge = menu(home(), "催件", UrgeActivity.class);
        tap(urge, "onScan");
        UrgeScanActivity scan = follow(urge, UrgeScanActivity.class);
        View tips = scan.findViewById(R.id.tips);
        // Waits for the count after each decode, and for the tips view to be visible after the
        // second.
        scan.handleDecode(new Result("YT4000000001", null, null, BarcodeFormat.CODE_128));
        waitFor(() -> "扫描结束 共1条".equals(text(tips, R.id.tips)));
        scan.handleDecode(new Result("YT4000000002", null, null, BarcodeFormat.CODE_128));
        waitFor(() -> "扫描结束 共2条".equals(text(tips, R.id.tips)) && tips.getVisibility() == View.VISIBLE);

        // Tapping the tips opens the submit screen with both parcels selected; confirming sends
        // one urge with both SMS rows and template id 5, and the screen closes with RESULT_OK.
        tips.performClick();
        UrgeSubmitActivity submit = follow(scan, UrgeSubmitActivity.class);
        assertEquals("已选 2 条", text(submit, R.id.selectCount));
        tap(submit, "onSubmit");
        dialog("确认对选中的 2 个包裹催件吗?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(submit::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(submit).getResultCode());
        JsonObject sent = server.customers.urges.get(0);
        assertEquals(2, sent.getAsJsonArray("smsSendList").size());
        assertEquals(5, sent.get("smsTemplateId").getAsInt());

        // Handing RESULT_OK back to the scanner empties its scanned list.
        shadowOf(scan).receiveResult(submit.getIntent(), Activity.RESULT_OK, null);
        assertEquals(0, scan.<RecyclerView>findViewById(R.id.scanRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void aPrivacyNumberIsResolvedFromTheStationsEarlierNotices() throws Exception {
        loggedIn();
        // Three notices: two match 138****1234 on the first three and last four digits, while the
        // 137 number does not.
        notice("YT5000000001", "13812341234");
        notice("YT5000000002", "13899991234");
        notice("YT5000000003", "13700001234");
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "图片识别失败";
        message.notificationContent = "请补全收件人手机号";
        // The extras are JSON whose data field is itself a JSON string, hence the doubled
        // escaping; msgType 4 carries the masked phone and a waybill.
        message.notificationExtras = "{\"msgType\":4,\"data\":\"{\\\"receiptPhone\\\":\\\"138****1234\\\","
                + "\\\"billcode\\\":\\\"YT5000000009\\\"}\"}";
        new MyReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message);
        // Idling lets the receiver's handling finish before home opens.
        idle(300);

        AppCompatActivity index = home();
        // The second bottom tab shows the stored messages; opening the one message and its handler
        // leads to the parse detail screen with the masked phone.
        index.<BottomNavigationBar>findViewById(R.id.bottom_navigation_bar).selectTab(1);
        idle(300);
        RecyclerView messages = shownFragment(index, MessagePushFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        row(messages, 0).performClick();
        MessagePushDescActivity desc = follow(index, MessagePushDescActivity.class);
        desc.findViewById(R.id.handler).performClick();
        ImageParseDetailedActivity detailed = follow(desc, ImageParseDetailedActivity.class);
        assertEquals("138****1234", text(detailed, R.id.receiptPhone));

        tap(detailed, "onFindPhone");
        // The lookup screen starts some time after the tap, hence the wait. It pages through the
        // two matching numbers, 13899991234 first; paging on and choosing returns 13812341234 in
        // the result intent, which the detail screen shows once handed back.
        waitFor(() -> shadowOf(detailed).peekNextStartedActivity() != null);
        FindPrivacyNumberActivity find = follow(detailed, FindPrivacyNumberActivity.class);
        assertEquals("共2件 第1件", text(find, R.id.currentPage));
        assertEquals("13899991234", text(find, R.id.phone));
        tap(find, "onLower");
        assertEquals("共2件 第2件", text(find, R.id.currentPage));
        shadowOf(find).clickMenuItem(R.id.select);
        assertTrue(find.isFinishing());
        shadowOf(detailed).receiveResult(find.getIntent(), Activity.RESULT_OK, shadowOf(find).getResultIntent());
        assertEquals("13812341234", text(detailed, R.id.receiptPhone));
    }

    /** The list the chat screens add to their empty layout's root. */
    private static RecyclerView addedList(Activity activity) {
        // The screen's layout root is the first child of the content frame, and the RecyclerView
        // the screen adds is that root's first child.
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (RecyclerView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    @Test
    public void aConsultationIsReadAndAnswered() throws Exception {
        loggedIn();
        // A consultation from one customer to this station, plus one unread message from that
        // customer.
        JsonObject consult = new JsonObject();
        consult.addProperty("stationUserPhone", PHONE);
        consult.addProperty("phone", "13600000001");
        consult.addProperty("nickName", "小王");
        server.records.consults.add(consult);
        server.records.customerMessage(PHONE, "13600000001", "我的快递到了吗?");

        ChatListActivity chats = menu(home(), "咨询消息", ChatListActivity.class);
        RecyclerView users = addedList(chats);
        waitFor(() -> users.getAdapter().getItemCount() == 1);
        assertEquals("小王", text(row(users, 0), R.id.userName));
        // The user row shows the nickname and a badge of 1 unread.
        assertEquals("1", text(row(users, 0), R.id.badgeView));
        row(users, 0).performClick();
        ChatDescActivity chat = follow(chats, ChatDescActivity.class);
        RecyclerView talk = addedList(chat);
        waitFor(() -> talk.getAdapter().getItemCount() == 1);
        assertEquals("我的快递到了吗?", text(row(talk, 0), R.id.tv_chatcontent));

        // The sent reply appears as the second item; on the server the reply has sendType 0 and
        // the customer's message, read by opening the chat, has readStatus 1.
        type(chat, R.id.chatContent, "已到, 取件码 3-2-1");
        chat.findViewById(R.id.chatSend).performClick();
        waitFor(() -> talk.getAdapter().getItemCount() == 2);
        assertEquals("已到, 取件码 3-2-1", text(row(talk, 1), R.id.tv_chatcontent));
        assertEquals(0, server.records.messages.get(1).get("sendType").getAsInt());
        assertEquals(1, server.records.messages.get(0).get("readStatus").getAsInt());
    }

    /** Nothing in the app starts 联系客服: it is started as Android starts an activity its manifest declares. */
    @Test
    public void customerServiceListsTheOperatorsContacts() throws Exception {
        loggedIn();
        // Two operator contacts: one with a wxCode, one with only a contact number.
        server.customers.customerServices.add(new JsonParser().parse("{name:'小李', wxCode:'kf_li', region:'华东'}").getAsJsonObject());
        server.customers.customerServices.add(new JsonParser().parse("{name:'小张', contactNumber:'4000000001', region:'华北'}").getAsJsonObject());
        Intent start = new Intent().setClassName(RuntimeEnvironment.getApplication(), CustomerServiceActivity.class.getName());
        // resolveActivity succeeding shows the manifest declares the screen, so it can be started
        // without any in-app link.
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(start, 0));
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class, start).setup().get();
        RecyclerView list = service.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The weixin field shows the wxCode when there is one.
        assertEquals("kf_li", text(row(list, 0), R.id.weixin));
        assertEquals("华东", text(row(list, 0), R.id.region));
        assertEquals("4000000001", text(row(list, 1), R.id.weixin)); // no WeChat id: the phone
    }
}
