package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.CustomerCreateActivity;
import com.example.zhangdong.nydh.xxx.network.activity.CustomerManagementActivity;
import com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.ScanInterceptActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 客户管理, 单号拦截, 催件, 隐私号码, 咨询消息 from the home grid. */
public class CustomerTest extends AppTest {

    /** The recycler's row views, laid out as on a phone screen. */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Waits for a shown dialog with this message. */
    private static AlertDialog dialog(String message) {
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
        return String.valueOf(manager.<TabLayout>findViewById(R.id.tabLayout).getTabAt(position).getText());
    }

    @Test
    public void customersAreCreatedAndListedAndABadPhoneGetsTheMessage() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        CustomerManagementActivity manager = menu(index, "客户管理", CustomerManagementActivity.class);
        shadowOf(manager).clickMenuItem(R.id.addCustomer);
        CustomerCreateActivity create = follow(manager, CustomerCreateActivity.class);

        type(create, R.id.name, "张三");
        type(create, R.id.phone, "1391234");
        type(create, R.id.remarks, "放门口");
        create.findViewById(R.id.submit).performClick();
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());

        type(create, R.id.phone, "13800000001");
        create.findViewById(R.id.submit).performClick();
        dialog("张三 保存成功").getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(100);
        assertEquals("", text(create.getWindow().getDecorView(), R.id.name));

        type(create, R.id.name, "李四");
        type(create, R.id.phone, "13800000002");
        type(create, R.id.remarks, "普通");
        create.findViewById(R.id.radioButton2).performClick();
        create.findViewById(R.id.submit).performClick();
        dialog("李四 保存成功").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertTrue(create.isFinishing());
        shadowOf(manager).receiveResult(create.getIntent(), shadowOf(create).getResultCode(), null);

        waitFor(() -> "客户列表(2)".equals(tab(manager, 0)));
        RecyclerView list = manager.getSupportFragmentManager().findFragmentByTag("list").getView()
                .findViewById(R.id.recyclerView);
        assertEquals("李四", text(row(list, 0), R.id.name));
        assertEquals("13800000001", text(row(list, 1), R.id.phone));
        assertEquals(2, server.records.contacts.size());
        assertEquals(1, server.records.contacts.get(0).get("customerTag").getAsInt());
        assertEquals(0, server.records.contacts.get(1).get("customerTag").getAsInt());
    }

    @Test
    public void interceptsAreAddedByTypingAndByScanAndDeleted() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        InterceptBillcodeActivity screen = menu(index, "单号拦截", InterceptBillcodeActivity.class);
        waitFor(() -> "共(0)条".equals(text(screen.getWindow().getDecorView(), R.id.listCount)));

        tap(screen, "onAddFromInput");
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        input.<EditText>findViewById(R.id.input).setText("YT2000000001\nYT2000000001\nYT2000000002");
        input.findViewById(R.id.confirm).performClick();
        waitFor(() -> "共(2)条".equals(text(screen.getWindow().getDecorView(), R.id.listCount)));

        tap(screen, "onAddFromScan");
        ScanInterceptActivity scan = follow(screen, ScanInterceptActivity.class);
        scan.handleDecode(new Result("YT2000000003", null, null, BarcodeFormat.CODE_128));
        scan.handleDecode(new Result("YT2000000003", null, null, BarcodeFormat.CODE_128));
        assertEquals("请勿重复扫描", ShadowToast.getTextOfLatestToast());
        assertEquals("扫描结束 共1条", text(scan.getWindow().getDecorView(), R.id.tips));
        scan.findViewById(R.id.tips).performClick();
        waitFor(scan::isFinishing);
        shadowOf(screen).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), null);
        waitFor(() -> "共(3)条".equals(text(screen.getWindow().getDecorView(), R.id.listCount)));

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals("YT2000000003", text(row(list, 0), R.id.billcode));
        row(list, 0).findViewById(R.id.del).performClick();
        waitFor(() -> "共(2)条".equals(text(screen.getWindow().getDecorView(), R.id.listCount)));
        assertEquals(2, server.customers.intercepts.size());
        for (JsonObject row : server.customers.intercepts) {
            assertTrue(row.get("billcode").getAsString().matches("YT200000000[12]"));
        }
    }
}
