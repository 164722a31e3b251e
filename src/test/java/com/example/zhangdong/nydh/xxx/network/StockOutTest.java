/*
 * Drives the stock-out, package-manager and send-back screens under Robolectric and checks both
 * what they show and what `server` ends up storing. Each test logs in and seeds parcels through
 * the app's own Retrofit upload, so the screens load and change the same server state the asserts
 * read back. Helpers feed codes straight into the scanner base, find the newest dialog holding a
 * view, lay out a tab's RecyclerView so its rows exist, and read a waybill's packageStatus from
 * the stored stock-in rows. Network replies and dialogs arrive after a click returns, so results
 * are awaited with waitFor or idle before asserting.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SendBackScanActivity;
import com.example.zhangdong.nydh.xxx.network.activity.StockInDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.activity.StockOutDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.activity.StockSendbackDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.SignTakeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StationServer;
import stubserver.StockRoutes;

/** Stock-out (出库), the package manager (包裹管理) and send-back (退件管理). */
public class StockOutTest extends AppTest {

    /** A parcel checked in through the app's own upload, as the stock-in screen does. */
    private static void stockIn(String billcode, String receiptPhone, String pickUpCode) throws Exception {
        // The parcel is tied to the logged-in PHONE. Only billcode, receiver phone and pick-up
        // code vary between calls, and they are what the screens later display and search on.
        ImageParse parcel = new ImageParse();
        parcel.setUserPhone(PHONE);
        parcel.setBillcode(billcode);
        parcel.setReceiptPhone(receiptPhone);
        parcel.setPickUpCode(pickUpCode);
        parcel.setLogisticsCompany("5");
        // execute() runs the call synchronously, so the parcel is stored before the test goes on.
        // The assert stops the test at once if the server reports failure, so no later step runs
        // against a parcel that was never stored.
        assertTrue(RetrofitManager.create(YdhService.class).uploadImageParse(parcel).execute().body().isSuccess());
    }

    /** Feeds a decoded code through the scanner base, as its camera does. */
    private static void scan(CaptureActivity scanner, String code) {
        // handleDecode is called directly with a CODE_128 result that has no raw bytes or result
        // points, which bypasses the camera entirely. The idle lets the lookup and any dialog it
        // opens settle before the caller asserts.
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.CODE_128));
        idle(100);
    }

    private static long status(String billcode) {
        // Takes the first stored stock-in row whose billcode matches and returns its packageStatus
        // as a long, for comparison with the StockRoutes constants. get(0) throws if no row
        // matches, so the waybill must already be stocked in, either through stockIn or through
        // the app's supplement flow.
        return StationServer.where(server.stock.stockIns, "billcode", billcode).get(0).get("packageStatus").getAsLong();
    }

    /** The positive button of the latest dialog, if it shows one. */
    private static Button positive() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null instead of throwing when the latest dialog is not a platform AlertDialog or
        // is no longer showing. That lets waitFor poll it until the expected confirmation appears.
        return d instanceof AlertDialog && d.isShowing() ? ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE) : null;
    }

    /** The latest shown dialog holding this view. */
    private static Dialog dialogWith(int id) {
        // Walks the shown dialogs from newest to oldest and skips dismissed ones. This way an
        // older dialog that is still open and reuses the same view id cannot hide the one just
        // opened.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        throw new AssertionError("no dialog with " + id);
    }

    private static String text(Dialog dialog, int id) {
        return dialog.<TextView>findViewById(id).getText().toString();
    }

    @Test
    public void aScannedWaybillWithAPersonPhotoIsCheckedOut() throws Exception {
        loggedIn();
        stockIn("YT1000000001", "13600000001", "8-1-101");
        SignTakeActivity sign = click(home(), R.id.chukuLayout, SignTakeActivity.class);

        scan(sign, "YT1000000001");
        Dialog info = dialogWith(R.id.confirm);
        // The phone and pick-up code are filled in from the server's stock-in record after the
        // dialog opens, so the test polls for the phone before reading the index. The waybill
        // field is disabled because its value came from the scan.
        waitFor(() -> "13600000001".equals(text(info, R.id.phone)));
        assertEquals("8-1-101", text(info, R.id.index));
        assertFalse(info.findViewById(R.id.billcode).isEnabled());

        info.findViewById(R.id.take).performClick();   // person mode
        info.findViewById(R.id.take).performClick();   // the person photo
        info.findViewById(R.id.confirm).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        // Only one stock-out exists at this point, so index 0 is the record this checkout created.
        JsonObject out = server.stockOut.stockOuts.get(0);
        assertEquals("YT1000000001", out.get("billcode").getAsString());
        assertTrue(out.get("pictureUrl").getAsString().startsWith("https://storage.example/"));
        assertEquals(2, server.objects.size());   // the waybill and the person photo
        // Checking out moves the stored stock-in row's packageStatus to OUT.
        assertEquals(StockRoutes.OUT, status("YT1000000001"));
    }

    @Test
    public void aTypedLastFourNeedsFourCharactersAndTwoHitsOfferAPicker() throws Exception {
        loggedIn();
        stockIn("YT1000000002", "13600000002", "8-1-102");
        stockIn("ZT2000000002", "13600000003", "8-1-103");
        SignTakeActivity sign = click(home(), R.id.chukuLayout, SignTakeActivity.class);

        // A photo taken without a decoded code opens the info dialog with the waybill field
        // enabled, so the courier can type it.
        sign.findViewById(R.id.takePicture).performClick();   // a waybill photo without a code
        idle(100);
        Dialog info = dialogWith(R.id.confirm);
        assertTrue(info.findViewById(R.id.billcode).isEnabled());
        // Three characters are rejected locally with a toast, before any lookup is made.
        info.<TextView>findViewById(R.id.billcode).setText("002");
        info.findViewById(R.id.query).performClick();
        assertEquals("请输入完整运单号或后4位", ShadowToast.getTextOfLatestToast());

        // Four characters are accepted. 0002 is the tail of both YT1000000002 and ZT2000000002, so
        // the lookup returns two hits and a picker is shown instead of filling the dialog
        // directly.
        info.<TextView>findViewById(R.id.billcode).setText("0002");
        info.findViewById(R.id.query).performClick();
        // The picker is the first AlertDialog that has a list view, which tells it apart from
        // plain message dialogs.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请选择运单号", String.valueOf(shadowOf(picker).getTitle()));
        shadowOf(picker).clickOnItem(1);   // newest first: YT1000000002
        // Choosing an entry reloads the dialog asynchronously. The parcel count reading 1件 marks
        // that the chosen waybill's details have arrived.
        waitFor(() -> "1件".equals(text(info, R.id.num)));
        assertEquals("YT1000000002", text(info, R.id.billcode));
        assertEquals("13600000002", text(info, R.id.phone));

        info.findViewById(R.id.confirm).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(StockRoutes.OUT, status("YT1000000002"));
        // Only the picked waybill changes status. The other hit stays IN_STOCK.
        assertEquals(StockRoutes.IN_STOCK, status("ZT2000000002"));
        // No person photo was taken in this flow, so the stored stock-out has no pictureUrl.
        assertNull(StationServer.str(server.stockOut.stockOuts.get(0), "pictureUrl"));
    }

    @Test
    public void aWaybillNotInStockIsSupplementedAndCheckedOut() throws Exception {
        loggedIn();
        SignTakeActivity sign = click(home(), R.id.chukuLayout, SignTakeActivity.class);
        scan(sign, "YT1000000009");
        // YT1000000009 was never stocked in, so the scan raises a confirmation whose positive
        // button offers a supplementary stock-in. Waiting on that button's label makes sure the
        // right dialog is pressed.
        waitFor(() -> positive() != null && "确认补入库".equals(positive().getText().toString()));
        positive().performClick();
        idle(300);
        // The supplement dialog arrives prefilled with the scanned waybill. Only the receiver
        // phone has to be typed.
        Dialog supplement = dialogWith(R.id.define);
        assertEquals("YT1000000009", text(supplement, R.id.billcode));
        supplement.<TextView>findViewById(R.id.receiptPhone).setText("13600000009");
        // Pressing define closes the supplement dialog at once and passes the typed phone to the
        // checkout info dialog.
        supplement.findViewById(R.id.define).performClick();
        assertFalse(supplement.isShowing());

        Dialog info = dialogWith(R.id.confirm);
        assertEquals("13600000009", text(info, R.id.phone));
        info.findViewById(R.id.confirm).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject out = server.stockOut.stockOuts.get(0);
        // The stock-out is flagged supplementIn. The server also now holds a stock-in row for the
        // waybill, carrying the phone typed above, and that row is already OUT.
        assertTrue(out.get("supplementIn").getAsBoolean());
        assertEquals(StockRoutes.OUT, status("YT1000000009"));
        assertEquals("13600000009", StationServer.str(StationServer.where(server.stock.stockIns, "billcode", "YT1000000009").get(0), "receiptPhone"));
    }

    private static View shownTab(PackageManagerActivity manager) {
        // Only the selected tab's fragment is visible, so the first visible fragment is the tab on
        // screen.
        for (Fragment f : manager.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The shown tab's rows, laid out as on screen. */
    private static List<View> rows(PackageManagerActivity manager) {
        // A RecyclerView creates no child views until it is measured and laid out. An unspecified
        // measure followed by a 480 by 4000 layout gives every seeded row room to be created, so
        // getChildCount covers the whole list.
        RecyclerView list = shownTab(manager).findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Children without a billcode view are left out, so the indices of the returned list
            // count parcels only.
            if (list.getChildAt(i).findViewById(R.id.billcode) != null) {
                out.add(list.getChildAt(i));
            }
        }
        return out;
    }

    /** The waybills the shown tab lists. */
    private static List<String> listed(PackageManagerActivity manager) {
        List<String> out = new ArrayList<>();
        for (View row : rows(manager)) {
            out.add(text(row, R.id.billcode));
        }
        return out;
    }

    /** Ticks the first row, then presses a button of the in-stock tab and confirms its dialog. */
    private static void tickFirstAndPress(PackageManagerActivity manager, int button) {
        // Ticking a row's select view updates the selection count shown in the tab's action bar.
        rows(manager).get(0).findViewById(R.id.select).performClick();
        // The button's parent is the bar that also holds selectCount. The tick is verified on that
        // bar before the button is pressed, and positive() then confirms the dialog the button
        // opens.
        View bar = (View) shownTab(manager).findViewById(button).getParent();
        assertEquals("已选: 1", text(bar, R.id.selectCount));
        bar.findViewById(button).performClick();
        positive().performClick();
    }

    private static String tabText(PackageManagerActivity manager, int tab) {
        // A tab's label carries its live count, for example 在库(2). Tests poll it to know when a
        // reload has finished.
        return String.valueOf(manager.<TabLayout>findViewById(R.id.tabLayout).getTabAt(tab).getText());
    }

    private static void selectTab(PackageManagerActivity manager, int tab) {
        manager.<TabLayout>findViewById(R.id.tabLayout).getTabAt(tab).select();
        // The idle lets the newly selected tab's fragment become visible and load before rows()
        // looks for it.
        idle(100);
    }

    @Test
    public void packageManagerTabsShowTheirParcelsAndCountsAndSearchNarrows() throws Exception {
        loggedIn();
        stockIn("YT1000000011", "13600000011", "8-1-111");
        stockIn("YT1000000012", "13600000012", "8-1-112");
        stockIn("YT1000000013", "13600000013", "8-1-113");
        // Saving a stock-out for YT1000000013 through the service takes it out of stock. That
        // leaves two parcels in stock and one out.
        TabStockOut taken = new TabStockOut();
        taken.setUserPhone(PHONE);
        taken.setBillcode("YT1000000013");
        taken.setImageUrl("https://storage.example/out.jpg");
        assertTrue(RetrofitManager.create(YdhService.class).saveStockOut(taken).execute().isSuccessful());

        // 今日出库 opens the out tab
        PackageManagerActivity manager = click(home(), R.id.outLayout, PackageManagerActivity.class);
        // Opened from the today's-out tile, the manager starts on tab 1, the out tab.
        waitFor(() -> "出库(1)".equals(tabText(manager, 1)));
        assertEquals(Arrays.asList("YT1000000013"), listed(manager));
        rows(manager).get(0).performClick();
        StockOutDetailedActivity outDetail = follow(manager, StockOutDetailedActivity.class);
        assertEquals("YT1000000013", text(outDetail, R.id.billcode));
        // The detail screen loads its photo and push states after opening. This parcel was
        // uploaded without an image, so the in-stock image slot reports that there is none.
        waitFor(() -> "无入库照片".equals(text(outDetail, R.id.inImage)));
        waitFor(() -> "上传成功".equals(text(outDetail, R.id.outPushStatus)));
        assertEquals("圆通快递", text(outDetail, R.id.logisticsCompany));
        selectTab(manager, 0);
        waitFor(() -> "在库(2)".equals(tabText(manager, 0)));
        // The in-stock tab lists newest first: 12 was stocked in after 11.
        assertEquals(Arrays.asList("YT1000000012", "YT1000000011"), listed(manager));

        // search by the receiver's last four digits, on the in-stock tab
        tap(manager, "onQuery");
        idle(100);
        Dialog search = dialogWith(R.id.pickUpCode);
        // Tab 0 of the search dialog is the phone search. 0012 matches only the receiver
        // 13600000012.
        search.<TabLayout>findViewById(R.id.tabLayout).getTabAt(0).select();
        idle(100);
        search.<TextView>findViewById(R.id.phone).setText("0012");
        search.findViewById(R.id.query).performClick();
        // Submitting the search closes the dialog and reloads the in-stock tab with only the
        // matching parcel.
        waitFor(() -> "在库(1)".equals(tabText(manager, 0)));
        assertFalse(search.isShowing());
        assertEquals(Arrays.asList("YT1000000012"), listed(manager));
        selectTab(manager, 1);
        // The search also applies to the out tab. YT1000000013's receiver ends in 0013, so the out
        // count drops from 1 to 0.
        waitFor(() -> "出库(0)".equals(tabText(manager, 1)));
    }

    @Test
    public void selectedParcelsAreCheckedOutOrOnlySignedFor() throws Exception {
        loggedIn();
        stockIn("YT1000000021", "13600000021", "8-1-121");
        stockIn("YT1000000022", "13600000022", "8-1-122");
        PackageManagerActivity manager = menu(home(), "包裹管理", PackageManagerActivity.class);
        waitFor(() -> "在库(2)".equals(tabText(manager, 0)));
        // Pressing out with nothing ticked only shows a toast. No dialog or request follows.
        shownTab(manager).findViewById(R.id.out).performClick();
        assertEquals("请选择数据", ShadowToast.getTextOfLatestToast());

        tickFirstAndPress(manager, R.id.out);   // YT1000000022, the newest
        waitFor(() -> "在库(1)".equals(tabText(manager, 0)));
        assertEquals("出库成功", ShadowToast.getTextOfLatestToast());
        assertEquals(StockRoutes.OUT, status("YT1000000022"));
        // The checkout goes through the same stock-out save, so the server holds exactly one
        // stock-out, for 22.
        assertEquals("YT1000000022", server.stockOut.stockOuts.get(0).get("billcode").getAsString());

        // sign only: pushed to the courier as signed for, still in stock
        tickFirstAndPress(manager, R.id.push);
        waitFor(() -> "签收成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row's status text changes to 上传成功 once the push is recorded. The parcel stays
        // IN_STOCK, and the server logs exactly one push of type 2 for it.
        waitFor(() -> !rows(manager).isEmpty()
                && "上传成功".equals(text(rows(manager).get(0), R.id.status)));
        assertEquals(StockRoutes.IN_STOCK, status("YT1000000021"));
        assertEquals(1, StationServer.where(StationServer.where(server.home.pushes(), "billcode", "YT1000000021"),
                "pushType", "2").size());
    }

    @Test
    public void aParcelSentBackFromItsDetailMovesToTheSendBackTab() throws Exception {
        loggedIn();
        stockIn("YT1000000031", "13600000031", "8-1-131");
        PackageManagerActivity manager = click(home(), R.id.inLayout, PackageManagerActivity.class);
        waitFor(() -> "在库(1)".equals(tabText(manager, 0)));
        rows(manager).get(0).performClick();
        StockInDetailedActivity detail = follow(manager, StockInDetailedActivity.class);
        // The intent that opened the detail is kept. Later it is handed back to the manager as the
        // request the detail's result answers.
        Intent toDetail = detail.getIntent();
        assertEquals("YT1000000031", text(detail, R.id.billcode));

        // The send-back screen opens already holding this one parcel, as its tips line shows.
        detail.findViewById(R.id.sendbaack).performClick();
        SendBackScanActivity sendBack = follow(detail, SendBackScanActivity.class);
        TextView tips = sendBack.findViewById(R.id.tips);
        assertEquals("提交退件 共1条", tips.getText().toString());
        // Spinner position 1 is the cause value the server stores, as the assert on cause below
        // confirms.
        sendBack.<Spinner>findViewById(R.id.sendbackCause).setSelection(1);
        tips.performClick();
        positive().performClick();
        waitFor(sendBack::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(sendBack).getResultCode());

        // the result goes back through the detail to the list, which reloads
        shadowOf(detail).receiveResult(sendBack.getIntent(), Activity.RESULT_OK, null);
        assertTrue(detail.isFinishing());
        shadowOf(manager).receiveResult(toDetail, Activity.RESULT_OK, null);
        waitFor(() -> "在库(0)".equals(tabText(manager, 0)));
        // Tab 2 is the send-back tab. The parcel now appears there with status SENT_BACK.
        selectTab(manager, 2);
        waitFor(() -> "退回(1)".equals(tabText(manager, 2)));
        assertEquals(Arrays.asList("YT1000000031"), listed(manager));
        rows(manager).get(0).performClick();
        StockSendbackDetailedActivity backDetail = follow(manager, StockSendbackDetailedActivity.class);
        assertEquals("YT1000000031", text(backDetail, R.id.billcode));
        assertEquals(1, server.stock.sendbacks.get(0).get("cause").getAsLong());
        assertEquals(StockRoutes.SENT_BACK, status("YT1000000031"));
    }

    @Test
    public void sendBackScanListsParcelsInStockOnly() throws Exception {
        loggedIn();
        stockIn("YT1000000041", "13600000041", "8-1-141");
        SendBackScanActivity sendBack = menu(home(), "退件管理", SendBackScanActivity.class);
        TextView tips = sendBack.findViewById(R.id.tips);
        // Submitting an empty send-back list is refused with a toast.
        tips.performClick();
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());

        // A waybill with no stock-in row is rejected by name and is not added to the list.
        scan(sendBack, "YT1000000049");
        waitFor(() -> "单号 YT1000000049 未入库".equals(ShadowToast.getTextOfLatestToast()));
        idle(1000);
        scan(sendBack, "YT1000000041");
        waitFor(() -> "提交退件 共1条".equals(tips.getText().toString()));
        idle(1000);
        // Scanning a waybill that is already listed is refused locally. The count stays at one.
        scan(sendBack, "YT1000000041");
        assertEquals("请勿重复扫描", ShadowToast.getTextOfLatestToast());

        tips.performClick();
        positive().performClick();
        waitFor(sendBack::isFinishing);
        // Submitting and confirming finishes the screen and marks the stored parcel SENT_BACK.
        assertEquals(StockRoutes.SENT_BACK, status("YT1000000041"));
    }

    @Test
    public void aWaybillHandedInOrScannedIsLookedUp() throws Exception {
        loggedIn();
        stockIn("YT1000000051", "13600000051", "8-1-151");
        stockIn("YT1000000052", "13600000052", "8-1-152");
        // as the notice detail and the urge list open it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PackageManagerActivity.class)
                .putExtra("billcode", "YT1000000051").putExtra("tabIndex", 0);
        // Started with billcode and tabIndex extras, the manager opens on the in-stock tab already
        // filtered to that one waybill, even though two parcels are in stock.
        PackageManagerActivity manager = Robolectric.buildActivity(PackageManagerActivity.class, intent).setup().get();
        waitFor(() -> "在库(1)".equals(tabText(manager, 0)));
        assertEquals(Arrays.asList("YT1000000051"), listed(manager));

        // the search's scan button: the scanner's code comes back as the waybill to look up
        tap(manager, "onQuery");
        idle(100);
        // The search dialog's scan button starts CaptureActivity for a result.
        dialogWith(R.id.scan).findViewById(R.id.scan).performClick();
        CaptureActivity scanner = follow(manager, CaptureActivity.class);
        scan(scanner, "YT1000000052");
        // Decoding makes the scanner finish at once with its result intent. Feeding that back to
        // the manager replaces the filter with the scanned waybill.
        assertTrue(scanner.isFinishing());
        shadowOf(manager).receiveResult(scanner.getIntent(), Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        waitFor(() -> listed(manager).equals(Arrays.asList("YT1000000052")));
    }
}
