package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplate3PartyListActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCainiaoActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsTemplateCreateActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** SMS templates (模版管理: list, editors, review, pick) and signatures. */
public class TemplateTest extends AppTest {

    /** The station the editors read (the station settings' job), saved through the app's own service. */
    private static void station() {
        ExpressStationInfo info = new ExpressStationInfo();
        info.setUserPhone(PHONE);
        info.setUserName("张三");
        info.setStationName("幸福驿站");
        info.setStationContact("13912345678");
        info.setProvinceAndCity("浙江省杭州市");
        info.setAddress("幸福路8号");
        assertTrue(RetrofitManager.create(YdhService.class).saveExpressStationInfo(info).blockingFirst().isSuccess());
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Dialog latestDialog() {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static String message(Dialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    /** Waits for the dialog that says this. */
    private static Dialog dialog(String says) {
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
        View view = ((ViewGroup) tabs.getChildAt(0)).getChildAt(tab);
        List<String> drawn = new ArrayList<>();
        view.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        return String.join(",", drawn);
    }

    private static void resume(Activity activity) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
    }

    private static SmsTemplateActivity templates() throws Exception {
        loggedIn();
        station();
        AppCompatActivity index = home();
        return menu(index, "模版管理", SmsTemplateActivity.class);
    }

    @Test
    public void createANormalAndAHiddenNumberTemplateAndSeeThemUnderTheirTabs() throws Exception {
        JsonObject base = server.templates.shared("菜鸟取件", "请凭【取货码】到【取件地址】取件,电话【联系电话】", "CN001");
        SmsTemplateActivity list = templates();
        list.findViewById(R.id.create).performClick();
        AlertDialog choose = (AlertDialog) latestDialog();
        choose.getListView().performItemClick(null, 0, 0);
        SmsTemplateCreateActivity create = follow(list, SmsTemplateCreateActivity.class);
        waitForCall("/api/app/expressStation/info");
        idle(300);
        type(create, R.id.templateName, "到件通知");
        EditText content = create.findViewById(R.id.smsContent);
        content.setText("您的快递到了请凭");
        content.setSelection(content.length());
        create.findViewById(R.id.pickUpCode).performClick();
        content.append("到");
        content.setSelection(content.length());
        create.findViewById(R.id.address).performClick();
        assertEquals("您的快递到了请凭【取货码】到【驿站地址】", content.getText().toString());
        // 8 + 7 (取货码) + 1 + 5 (the station's address)
        assertEquals("字符: 21/64", create.<TextView>findViewById(R.id.inputCount).getText().toString());
        tap(create, "onSubmit");
        button(dialog("短信模版保存成功, 请等待客服审核"), DialogInterface.BUTTON_POSITIVE);
        assertTrue(create.isFinishing());

        list.findViewById(R.id.create).performClick();
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 1, 1);
        SmsTemplateCainiaoActivity hidden = follow(list, SmsTemplateCainiaoActivity.class);
        tap(hidden, "onSelect");
        SmsTemplate3PartyListActivity shared = follow(hidden, SmsTemplate3PartyListActivity.class);
        RecyclerView sharedList = shared.findViewById(R.id.recyclerView);
        waitFor(() -> sharedList.getAdapter().getItemCount() == 1);
        row(sharedList, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(shared).getResultCode());
        shadowOf(hidden).callOnActivityResult(1, Activity.RESULT_OK, shadowOf(shared).getResultIntent());
        type(hidden, R.id.templateName, "隐私面单");
        type(hidden, R.id.address, "幸福路8号");
        type(hidden, R.id.phone, "13912345678");
        // 25 - 5 + 7 (取货码) - 6 + 5 (the address) - 6 + 11 (the phone)
        assertEquals("字符: 31/64", hidden.<TextView>findViewById(R.id.inputCount).getText().toString());
        tap(hidden, "onSubmit");
        button(dialog("短信模版保存成功, 请等待客服审核"), DialogInterface.BUTTON_POSITIVE);

        resume(list);
        waitFor(() -> "1".equals(badge(list.findViewById(R.id.tabLayout), 1)));
        assertEquals("1", badge(list.findViewById(R.id.tabLayout), 0));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals("到件通知", ((TextView) row(rows, 0).findViewById(R.id.templateName)).getText().toString());
        assertEquals("待审核", ((TextView) row(rows, 0).findViewById(R.id.reviewedStatus)).getText().toString());
        JsonObject stored = server.templates.templates.get(2);
        assertEquals("CN001", stored.get("cainiaoTemplateId").getAsString());
        assertEquals(base.get("content").getAsString(), stored.get("content").getAsString());
        assertEquals(2, stored.get("templateType").getAsInt());
    }
}
