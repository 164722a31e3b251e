/*
 * Exercises the SMS template list, its two editors, the shared-template chooser, pick mode and the
 * signature picker under Robolectric, against the template routes of `server`. Data is seeded
 * through the app's own Retrofit service or straight into server.templates, and each test then
 * checks both what the screens show and the JSON the server stored. Helpers lay out RecyclerViews
 * so view holders exist, press buttons on either AlertDialog class, wait for a dialog by its
 * message, and read a tab's badge by recording the strings the tab view draws onto a throwaway
 * canvas. resume() replays pause and resume so the list reloads after an editor saves.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationSettingActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SearchDataFragment;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSignActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplate3PartyListActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.push.MyReceiver;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateCreateBinding;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.TemplateRoutes;

/** SMS templates (模版管理: list, editors, review, pick) and signatures. */
public class TemplateTest extends AppTest {

    /** The station the editors read (the station settings' job), saved through the app's own service. */
    private static void station() {
        // The editors fill the address placeholder and the preview from this record. Without it
        // they show a load failure, as the settings test shows.
        ExpressStationInfo info = new ExpressStationInfo();
        info.setUserPhone(PHONE);
        info.setUserName("张三");
        info.setStationName("幸福驿站");
        info.setStationContact("13912345678");
        info.setProvinceAndCity("浙江省杭州市");
        info.setAddress("幸福路8号");
        // blockingFirst waits for the first emitted reply, so the station is stored before any
        // screen opens.
        assertTrue(RetrofitManager.create(YdhService.class).saveExpressStationInfo(info).blockingFirst().isSuccess());
    }

    private static View row(RecyclerView list, int position) {
        // Exact 480 by 4000 specs are used before layout, because findViewHolderForAdapterPosition
        // only finds rows that have been laid out. A position whose row falls outside that height
        // would give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps 新建 and chooses 普通短信模版 (0) or 隐藏号码模版 (1). */
    private static void create(SmsTemplateActivity list, int kind) {
        list.findViewById(R.id.create).performClick();
        // The kind chooser is an appcompat AlertDialog with a list. The kind is passed as both
        // position and id to performItemClick.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, kind, kind);
    }

    private static String message(Dialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        // Dialogs with no message view yield an empty string rather than throwing, so dialog() can
        // keep polling past list dialogs.
        return text == null ? "" : text.getText().toString();
    }

    /** Waits for the dialog that says this. */
    private static Dialog dialog(String says) {
        // Polls until the newest dialog is showing and carries exactly this message. An earlier
        // dialog with other text is never returned.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && says.equals(message(ShadowDialog.getLatestDialog())));
        return ShadowDialog.getLatestDialog();
    }

    private static void button(Dialog dialog, int which) {
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which)).performClick();
        idle(100);
    }

    /** The number the tab's badge draws (the screen's count). */
    private static String badge(TabLayout tabs, int tab) {
        // The TabLayout's first child is its strip of tab views, and the child at the tab index is
        // that tab's view.
        View view = ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab);
        List<String> drawn = new ArrayList<>();
        // Drawing into a 200 by 100 bitmap, with the String overload of drawText overridden,
        // records each string the view draws through that overload instead of painting it. The
        // strings are joined with commas, so a lone badge of 1 yields "1".
        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return String.join(",", drawn);
    }

    private static void resume(Activity activity) {
        // Pausing and then resuming runs the list's onResume, which reloads templates and counts
        // after an editor has saved.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static SmsTemplateActivity templates() throws Exception {
        loggedIn();
        station();
        return menu(home(), "模版管理", SmsTemplateActivity.class);
    }

    @Test
    public void createANormalAndAHiddenNumberTemplateAndSeeThemUnderTheirTabs() throws Exception {
        // The shared template is kept so the hidden-number template can later be checked to store
        // its raw content.
        JsonObject base = server.templates.shared("菜鸟取件", "请凭【取货码】到【取件地址】取件,电话【联系电话】", "CN001");
        SmsTemplateActivity list = templates();
        create(list, 0);
        SmsTemplateCreateActivity create = follow(list, SmsTemplateCreateActivity.class);
        ActivitySmsTemplateCreateBinding form = DataBindingUtil.findBinding(create.findViewById(R.id.smsContent));
        // The form's template is bound only after the station and template load, so typing waits
        // for it.
        waitFor(() -> form.getSmsTemplate() != null);
        type(create, R.id.templateName, "到件通知");
        EditText content = create.findViewById(R.id.smsContent);
        content.setText("您的快递到了请凭");
        // The placeholder buttons insert at the cursor, so the selection is moved to the end
        // before each press.
        content.setSelection(content.length());
        create.findViewById(R.id.pickUpCode).performClick();
        content.append("到");
        content.setSelection(content.length());
        create.findViewById(R.id.address).performClick();
        assertEquals("您的快递到了请凭【取货码】到【驿站地址】", content.getText().toString());
        // 8 + 7 (取货码) + 1 + 5 (the station's address)
        assertEquals("字符: 21/64", create.<TextView>findViewById(R.id.inputCount).getText().toString());
        tap(create, "onPreview");
        // The preview replaces the placeholders with a sample pick-up code and the station's saved
        // address.
        button(dialog("【快递客栈】您的快递到了请凭18-888到幸福路8号"), DialogInterface.BUTTON_POSITIVE);
        tap(create, "onSubmit");
        button(dialog("短信模版保存成功, 请等待客服审核"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(create.isFinishing());

        create(list, 1);
        SmsTemplateCainiaoActivity hidden = follow(list, SmsTemplateCainiaoActivity.class);
        tap(hidden, "onSelect");
        SmsTemplate3PartyListActivity shared = follow(hidden, SmsTemplate3PartyListActivity.class);
        RecyclerView sharedList = shared.findViewById(R.id.recyclerView);
        waitFor(() -> sharedList.getAdapter().getItemCount() == 1);
        row(sharedList, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(shared).getResultCode());
        // The chooser's result is delivered with request code 1. This copies the shared template
        // into the hidden-number editor, whose counter then replaces each placeholder with its
        // filled length.
        shadowOf(hidden).callOnActivityResult(1, Activity.RESULT_OK, shadowOf(shared).getResultIntent());
        type(hidden, R.id.templateName, "隐私面单");
        type(hidden, R.id.address, "幸福路8号");
        type(hidden, R.id.phone, "13912345678");
        // 25 - 5 + 7 (取货码) - 6 + 5 (the address) - 6 + 11 (the phone)
        assertEquals("字符: 31/64", hidden.<TextView>findViewById(R.id.inputCount).getText().toString());
        tap(hidden, "onSubmit");
        button(dialog("短信模版保存成功, 请等待客服审核"), DialogInterface.BUTTON_POSITIVE);

        resume(list);
        // After the resume reloads the list, each tab's badge counts one template: the normal one
        // under tab 0 and the hidden-number one under tab 1.
        waitFor(() -> "1".equals(badge(list.findViewById(R.id.tabLayout), 1)));
        assertEquals("1", badge(list.findViewById(R.id.tabLayout), 0));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("到件通知", ((TextView) row(rows, 0).findViewById(R.id.templateName)).getText().toString());
        assertEquals("待审核", ((TextView) row(rows, 0).findViewById(R.id.reviewedStatus)).getText().toString());
        // Index 2 follows the shared template and the normal one saved before it. The
        // hidden-number template keeps the shared template's id and unfilled content and has
        // templateType 2.
        JsonObject stored = server.templates.templates.get(2);
        assertEquals("CN001", stored.get("cainiaoTemplateId").getAsString());
        assertEquals(base.get("content").getAsString(), stored.get("content").getAsString());
        assertEquals(2, stored.get("templateType").getAsInt());
    }

    /** A template saved through the app's own service, as the editors save it. */
    private static long saved(String name, String content, long type) {
        SmsTemplate t = new SmsTemplate();
        t.setUserPhone(PHONE);
        t.setName(name);
        t.setContent(content);
        t.setTemplateType(type);
        // Only type 2 templates carry the shared template id, as the hidden-number editor saves
        // them.
        t.setCainiaoTemplateId(type == 2 ? "CN001" : null);
        assertTrue(RetrofitManager.create(YdhService.class).saveSmsTemplate(t).blockingFirst().isSuccess());
        // Returns the id the server gave the newly appended template, so tests can review, compare
        // or delete it later.
        return server.templates.templates.get(server.templates.templates.size() - 1).get("id").getAsLong();
    }

    @Test
    public void withoutStationInfoTheEditorSendsTheCourierToTheStationSettings() throws Exception {
        loggedIn();
        SmsTemplateActivity list = menu(home(), "模版管理", SmsTemplateActivity.class);
        create(list, 0);
        SmsTemplateCreateActivity create = follow(list, SmsTemplateCreateActivity.class);
        // No station() call here, so the editor's station load fails. Confirming sends the courier
        // to the station settings and finishes the editor.
        button(dialog("驿站信息加载失败"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(ExpressStationSettingActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());
    }

    @Test
    public void searchEditAndDeleteTemplatesAndTheCounterRefusesOverLongContent() throws Exception {
        long arrived = saved("到件通知", "请凭【取货码】取件", 1);
        saved("催取通知", "快递已放三天请尽快取件", 1);
        SmsTemplateActivity list = templates();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        // Filtering runs on the adapter as the query changes, with no submit. 三天 appears only in
        // the reminder template's content.
        list.<SearchView>findViewById(R.id.searchview).setQuery("三天", false);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("催取通知", text(row(rows, 0), R.id.templateName));
        list.<SearchView>findViewById(R.id.searchview).setQuery("", false);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 1 holds 到件通知, as the content loaded below shows.
        row(rows, 1).findViewById(R.id.edit).performClick();
        SmsTemplateCreateActivity edit = follow(list, SmsTemplateCreateActivity.class);
        assertEquals("编辑短信模版", edit.getSupportActionBar().getTitle().toString());
        waitFor(() -> "请凭【取货码】取件".equals(edit.<TextView>findViewById(R.id.smsContent).getText().toString()));
        TextView count = edit.findViewById(R.id.inputCount);
        // Two adjacent placeholders make the counter show an error instead of a count.
        type(edit, R.id.smsContent, "【取货码】【取货码】");
        assertEquals("错误", count.getText().toString());
        type(edit, R.id.smsContent, "您的快递已到达本驿站请于今日内凭取货码前来领取逾期将退回寄件人如有疑问请致电驿站咨询谢谢配合本驿站营业时间为早八点至晚八点【运单号】");
        assertEquals("字符: 76/64", count.getText().toString());
        // Clearing the request log means the check below sees only what this refused submit sent,
        // which must include no save request.
        server.log.clear();
        tap(edit, "onSubmit");
        assertEquals("短信内容不能超64个字符，请删减！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.log.stream().noneMatch(l -> l.startsWith("/api/app/smsTemplate/save")));
        type(edit, R.id.smsContent, "【运单号】已到请凭【取货码】取件");
        tap(edit, "onSubmit");
        button(dialog("短信模版保存成功, 请等待客服审核"), DialogInterface.BUTTON_POSITIVE);
        // The edit keeps the template's original id and stores the new content.
        JsonObject stored = server.templates.templates.get(1);
        assertEquals(arrived, stored.get("id").getAsLong());
        assertEquals("【运单号】已到请凭【取货码】取件", stored.get("content").getAsString());

        // Deleting row 0 takes two confirmations: the warning and then the success notice. Only
        // the edited template remains, and the badge drops to 1.
        row(rows, 0).findViewById(R.id.del).performClick();
        button(dialog("删除后不可恢复, 若草稿有使用此模版,则禁止删除, 请谨慎操作!"), DialogInterface.BUTTON_POSITIVE);
        button(dialog("短信模版删除成功"), DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("1", badge(list.findViewById(R.id.tabLayout), 0));
        assertEquals(1, server.templates.templates.size());
        assertEquals(arrived, server.templates.templates.get(0).get("id").getAsLong());
    }

    @Test
    public void pickModeReturnsOnlyAPassedTemplateAndTheReviewPushReloads() throws Exception {
        long refused = saved("隐私面单A", "请凭【取货码】到【取件地址】取件", 2);
        long passed = saved("隐私面单B", "请凭【取货码】取件,电话【联系电话】", 2);
        saved("到件通知", "请凭【取货码】取件", 1);
        loggedIn();
        // as the SMS submit screen asks for one when a parcel has a hidden-number waybill
        SmsTemplateActivity pick = Robolectric.buildActivity(SmsTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsTemplateActivity.class)
                        .putExtra("startType", 1).putExtra("tabIndex", 1)).setup().get();
        RecyclerView rows = pick.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.buttonLayout).getVisibility());
        // Picking a template that has not been reviewed is refused with a toast, and no result is
        // set.
        row(rows, 0).performClick();
        assertEquals("模版未审核", ShadowToast.getTextOfLatestToast());

        server.templates.review(refused, TemplateRoutes.REFUSED, "地址不详");
        server.templates.review(passed, TemplateRoutes.PASSED, null);
        NotificationMessage push = new NotificationMessage();
        push.notificationTitle = "模版审核";
        push.notificationContent = "您的短信模版已审核";
        push.notificationExtras = "{\"msgType\":2}";
        // Delivering the push straight to the receiver, with msgType 2 in its extras, makes the
        // open list reload and pick up both review outcomes.
        new MyReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), push);
        waitFor(() -> "审核通过".equals(text(row(rows, 0), R.id.reviewedStatus)));
        // The refused template shows its reason and still cannot be picked.
        assertEquals("拒绝原因: 地址不详", text(row(rows, 1), R.id.reviewedRemark));
        row(rows, 1).performClick();
        assertEquals("模版审核被拒绝, 不能使用", ShadowToast.getTextOfLatestToast());
        row(rows, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        // The chosen template comes back as JSON in the result extra, and the list finishes.
        SmsTemplate chosen = new Gson().fromJson(shadowOf(pick).getResultIntent().getStringExtra("result"), SmsTemplate.class);
        assertEquals(passed, (long) chosen.getId());
        assertEquals("请凭【取货码】取件,电话【联系电话】", chosen.getContent());
        assertTrue(pick.isFinishing());
    }

    /** The texts of the indexed list's rows, in order (a title row shows its letter). */
    private static List<String> shown(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            TextView title = row.findViewById(R.id.tv_index);
            TextView name = row.findViewById(R.id.tv_name);
            // A section title row yields its letter, a name row its name, and a row with neither
            // is the popular grid, shown as "grid".
            out.add(title != null ? title.getText().toString() : name != null ? name.getText().toString() : "grid");
        }
        return out;
    }

    private static RecyclerView indexed(Activity sign) {
        // The indexed list is the first child of indexableLayout.
        return (RecyclerView) sign.<ViewGroup>findViewById(R.id.indexableLayout).getChildAt(0);
    }

    /** Opened as the send screens ask for one. */
    private static SmsSignActivity signs() {
        SmsSignActivity sign = Robolectric.buildActivity(SmsSignActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SmsSignActivity.class)).setup().get();
        // Waits until the adapter holds more than two items, so that seeded signatures are listed
        // beyond the popular title and grid.
        waitFor(() -> indexed(sign).getAdapter().getItemCount() > 2);
        return sign;
    }

    private static String picked(Activity sign) {
        assertEquals(Activity.RESULT_OK, shadowOf(sign).getResultCode());
        return new Gson().fromJson(shadowOf(sign).getResultIntent().getStringExtra("result"), SmsSign.class).getName();
    }

    @Test
    public void pickASignatureFromTheIndexedListThePopularOnesOrByTyping() throws Exception {
        loggedIn();
        for (String name : new String[] {"韵达快递", "安能物流", "百世快递", "ABC驿站"}) {
            server.templates.addSign(name, false);
        }
        server.templates.addSign("中通快递", true);
        server.templates.addSign("顺丰速运", true);
        SmsSignActivity sign = signs();
        RecyclerView list = indexed(sign);
        // Signatures are grouped under letter titles in name order. The two popular ones appear
        // both in the grid under 热门 and in their own sections. Position 4 is therefore 安能物流.
        assertEquals(List.of("热门", "grid", "A", "ABC驿站", "安能物流", "B", "百世快递", "S", "顺丰速运",
                "Y", "韵达快递", "Z", "中通快递"), shown(list));
        row(list, 4).performClick();
        assertEquals("安能物流", picked(sign));

        sign = signs();
        // Row 1 is the grid, which holds its own list of the two popular signatures. Its index 1
        // is 顺丰速运.
        RecyclerView grid = row(indexed(sign), 1).findViewById(R.id.recyclerView);
        assertEquals(2, grid.getAdapter().getItemCount());
        row(grid, 1).performClick();
        assertEquals("顺丰速运", picked(sign));

        sign = signs();
        SearchView search = (SearchView) shadowOf(sign).getOptionsMenu().findItem(R.id.search).getActionView();
        // Typing in the search view shows the search fragment. 快递 matches the three names
        // containing it, while zt matches only 中通快递.
        search.setQuery("快递", false);
        idle(100);
        SearchDataFragment found = (SearchDataFragment) sign.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(found.isVisible());
        RecyclerView matches = found.getView().findViewById(R.id.recyclerView);
        assertEquals(3, matches.getAdapter().getItemCount());
        search.setQuery("zt", false);
        idle(100);
        assertEquals(1, matches.getAdapter().getItemCount());
        row(matches, 0).performClick();
        assertEquals("中通快递", picked(sign));
    }
}
