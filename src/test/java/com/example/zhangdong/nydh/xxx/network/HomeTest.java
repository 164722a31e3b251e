package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.zhangdong.nydh.xxx.network.activity.AppSettingsActivity;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.activity.MessagePushDescActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.example.zhangdong.nydh.xxx.network.main.MessagePushFragment;
import com.example.zhangdong.nydh.xxx.network.main.RechargeFragment;
import com.example.zhangdong.nydh.xxx.network.push.MyReceiver;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.R;

import cn.jpush.android.api.NotificationMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen: the start lands a logged-in user there; tabs, push, recharge, update, 我的. */
public class HomeTest extends AppTest {
    private static void selectTab(AppCompatActivity index, int tab) {
        index.<BottomNavigationBar>findViewById(R.id.bottom_navigation_bar).selectTab(tab);
        idle(300);
    }

    @Test
    public void startLandsALoggedInUserOnHomeWithTheStationsFigures() throws Exception {
        loggedIn();
        ImageParse parcel = new ImageParse();
        parcel.setUserPhone(PHONE);
        parcel.setBillcode("YT1000000001");
        parcel.setReceiptPhone("13600000009");
        assertTrue(RetrofitManager.create(YdhService.class).uploadImageParse(parcel).execute().body().isSuccess());

        Activity start = launch();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(start).getNextStartedActivity()) != null);
        assertEquals(INDEX, next[0].getComponent().getClassName());

        AppCompatActivity index = home();
        TextView stockIn = index.findViewById(R.id.stockIn);
        waitFor(() -> "今日入库 1".equals(stockIn.getText().toString()));
        assertEquals("库存 1", index.<TextView>findViewById(R.id.stock).getText().toString());

        selectTab(index, 3);
        assertEquals(PHONE, index.<TextView>findViewById(R.id.loginName).getText().toString());
        selectTab(index, 2);
        shownFragment(index, RechargeFragment.class);
    }

    @Test
    public void tabExtraOpensThatTabAndAnUrgentNoticeAsksOnce() throws Exception {
        loggedIn();
        server.home.publishNotice("今晚停电, 请提前取件", 1);
        AppCompatActivity index = home(new Intent().putExtra("tab", 2));
        shownFragment(index, RechargeFragment.class);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("今晚停电, 请提前取件", notice.<TextView>findViewById(android.R.id.message).getText().toString());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);

        // once confirmed, the same notice does not ask again
        ShadowDialog.reset();
        server.log.clear();
        home();
        waitForCall("/api/app/adNotice/noticeListData");
        idle(500);
        assertFalse(ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
    }

    @Test
    public void pushArrivesInTheMessageTabAndOpeningItMarksItRead() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "驿站审核";
        message.notificationContent = "您的驿站信息已审核通过";
        message.notificationExtras = "{\"msgType\":3}";
        new MyReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message);
        idle(300);
        assertEquals(1, MyDatabase.getAppDatabase(index).messagePushDao().queryNotReadMessage(PHONE));
        // tapping the notification opens the home on the message tab
        new MyReceiver().onNotifyMessageOpened(RuntimeEnvironment.getApplication(), message);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(INDEX, opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("tab", 0));

        selectTab(index, 1);
        RecyclerView list = shownFragment(index, MessagePushFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        follow(index, MessagePushDescActivity.class);
        assertEquals(0, MyDatabase.getAppDatabase(index).messagePushDao().queryNotReadMessage(PHONE));
    }

    @Test
    public void rechargeNeedsAPackageAndAPayMethodAndEndsUnpaid() throws Exception {
        loggedIn();
        JsonObject pack = new JsonObject();
        pack.addProperty("id", 7);
        pack.addProperty("packageName", "100元");
        pack.addProperty("packageType", 1);
        pack.addProperty("giftBalance", 0);
        pack.addProperty("rechargeBalance", 100000);
        server.records.packages.add(pack);
        AppCompatActivity index = home();
        selectTab(index, 2);
        RechargeFragment recharge = shownFragment(index, RechargeFragment.class);
        RecyclerView grid = recharge.getView().findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter().getItemCount() == 1);

        recharge.getView().findViewById(R.id.submit).performClick();
        assertEquals("请选择充值套餐", ShadowToast.getTextOfLatestToast());
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        recharge.getView().findViewById(R.id.submit).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        recharge.getView().<CompoundButton>findViewById(R.id.aliPay).setChecked(true);
        recharge.getView().findViewById(R.id.submit).performClick();
        waitFor(() -> "订单支付失败".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject order = server.records.rechargeRecords.get(0);
        assertEquals(PHONE, order.get("userPhone").getAsString());
        assertEquals(7, order.get("packageId").getAsInt());
    }

    @Test
    public void updateIsOfferedOnlyForANewerVersion() throws Exception {
        loggedIn();
        String app = RuntimeEnvironment.getApplication().getPackageName();
        server.home.publishVersion(app, 0, "1.0", "当前版本", "http://dl.example/app.apk", false);
        home();
        waitForCall("/app/download/latest");
        idle(500);
        assertFalse(dialogTitled("是否升级到1.0版本？"));

        server.home.publishVersion(app, 2, "2.0", "新功能", "http://dl.example/app2.apk", false);
        clearStatic(DataSaveUtil.class, "dataSaveUtil");
        server.log.clear();
        home();
        waitForCall("/app/download/latest");
        waitFor(() -> dialogTitled("是否升级到2.0版本？"));
    }

    private static boolean dialogTitled(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d instanceof AlertDialog && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mineOpensTheSettingsAndLogsOut() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        selectTab(index, 3);
        index.findViewById(R.id.appSettings).performClick();
        follow(index, AppSettingsActivity.class);

        index.findViewById(R.id.logout).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        follow(index, LoginActivity.class);
        assertNull(DataSaveUtil.getInstance().getLoginUser());
        assertNull(index.getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", null));
    }
}
