/*
 * Robolectric tests that drive the stock-in screens end to end against the stub server, and check
 * what reaches it through server.stock, server.objects, LegacyRoutes.carts and the app's Room
 * database. Codes enter in two ways: scan hands a decoded Result straight to the scanner base, and
 * show draws a real barcode into a camera preview frame so the base's own decoder must read it.
 * Each test calls loggedIn before opening any screen. It then waits with waitFor or idle for
 * background uploads and posted UI work to settle before asserting.
 */
package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.provider.Settings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.zhangdong.nydh.xxx.network.activity.BatchEditCodeActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ImageParseDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ImageShowActivity;
import com.example.zhangdong.nydh.xxx.network.activity.InterceptBillcodeActivity;
import com.example.zhangdong.nydh.xxx.network.activity.MessagePushDescActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ScanRecordsActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.main.MessagePushFragment;
import com.example.zhangdong.nydh.xxx.network.push.MyReceiver;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.ScanActivity;
import com.google.zxing.client.android.ScanTakeActivity;
import com.google.zxing.client.android.TestActivity;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.client.android.util.Utils;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import cn.jpush.android.api.NotificationMessage;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.LegacyRoutes;

/** Stock-in: the scanner base, 入库 (ScanActivity), the scan-and-photo queue, scan records. */
public class StockInTest extends AppTest {

    /** A code the camera decoded, handed to the base's result path. */
    private static void scan(CaptureActivity scanner, String code) {
        // The Result has no raw bytes and no result points, so only the text and format reach
        // handleDecode; idle(100) lets the work it posts run before the caller asserts.
        scanner.handleDecode(new Result(code, null, null, BarcodeFormat.CODE_128));
        idle(100);
    }

    /**
     * A code shown to the camera: the frame the shadow camera hands to the base's preview callback
     * carries the code drawn as a CODE_128 barcode across the scan frame (rotated to the sensor).
     */
    private static void show(CaptureActivity scanner, String code) throws Exception {
        CameraManager cameras = scanner.getCameraManager();
        Point size = cameras.getPreviewSize();
        Rect box = cameras.getFramingRectInPreview();
        // The bars span the frame width less 20 pixels, leaving a 10-pixel quiet zone on each
        // side; only row 0 of the matrix is read below, since every row of a one-dimensional code
        // is the same.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, box.width() - 20, 0);
        // NV21 size: a full luminance plane plus half as many chroma bytes, e.g. 640x480 gives
        // 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.x * size.y * 3 / 2];
        // A luminance of 255 makes the whole frame white, so only the bars drawn below are dark.
        Arrays.fill(frame, (byte) 255);
        // screen (col, row) = sensor (x = row, y = height - 1 - col), as CameraManager turns it
        for (int x = box.top; x < box.bottom; x++) {
            // Columns stop at box.right as well as at the barcode's end, so a code wider than the
            // box is cut off rather than drawn outside it.
            for (int col = 0; col < bars.getWidth() && box.left + 10 + col < box.right; col++) {
                if (bars.get(col, 0)) {
                    // Example: with size.y = 480 and box.left = 100, column 0 lands on sensor row
                    // 480 - 1 - 110 = 369, at byte 369 * size.x + x.
                    frame[(size.y - 1 - (box.left + 10 + col)) * size.x + x] = 0;
                }
            }
        }
        // CameraManager keeps its Camera in a private field; reading it by reflection gives the
        // shadow that can feed the frame to the preview callback the base registered.
        Field camera = CameraManager.class.getDeclaredField("camera");
        camera.setAccessible(true);
        shadowOf((Camera) camera.get(cameras)).invokePreviewCallback(frame);
    }

    /**
     * Only children that the layout in list has bound exist, so i counts rows laid out from the
     * top of the list.
     */
    private static View row(AppCompatActivity a, int id, int i) {
        return list(a, id).getChildAt(i);
    }

    private static RecyclerView list(AppCompatActivity a, int id) {
        RecyclerView list = a.findViewById(id);
        // A RecyclerView has no children until it is measured and laid out; the fixed 480x2000 box
        // is tall enough for every row these tests read.
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    @Test
    public void scannerDecodesAFrameAndReturnsTheCode() throws Exception {
        loggedIn();
        // The scanner is reached from 单号拦截, whose scan button asks CaptureActivity for a result,
        // so the decoded code must come back as the "result" extra with RESULT_OK.
        AppCompatActivity intercept = menu(home(), "单号拦截", InterceptBillcodeActivity.class);
        tap(intercept, "onScanQueryBillcode");
        CaptureActivity scanner = follow(intercept, CaptureActivity.class);
        assertEquals("请扫描快递单条码", scanner.<ViewfinderView>findViewById(R.id.viewfinderView).getTipText());

        // The code goes through the whole camera path, so a fault in the frame layout or the
        // rotation shows up as a scanner that never finishes.
        show(scanner, "SF1234567890");
        waitFor(scanner::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals("SF1234567890", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void stockInScansTwoTypesOneNumbersThemAndUploads() throws Exception {
        loggedIn();
        AppCompatActivity index = home();
        // Numbering starts at prefix A and number 008; the three parcels take 008, 009 and 010 in
        // scan order.
        ScanActivity scanner = click(index, R.id.rukuLayout, ScanActivity.class);
        type(scanner, R.id.pickUpPrefix, "A");
        type(scanner, R.id.pickUpNumber, "008");

        scan(scanner, "YT1000000001");
        idle(1100);
        scan(scanner, "YT1000000002");
        idle(1100);
        // The third parcel comes from the manual dialog, which also takes a phone; that phone must
        // reach the server as receiptPhone of the third upload.
        scanner.findViewById(R.id.scanManual).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        type0(input, R.id.billcode, "YT1000000003");
        type0(input, R.id.phone, "13600000003");
        input.findViewById(R.id.define).performClick();

        waitFor(() -> server.stock.imageParses.size() == 3);
        int rows = R.id.scanRecyclerView;
        waitFor(() -> "上传成功".equals(text(row(scanner, rows, 0), R.id.uploadStatus)));
        // Rows are newest first: row 0 is the manual parcel, A010, and row 2 is the first scan,
        // A008.
        assertEquals("A010", text(row(scanner, rows, 0), R.id.bh));
        assertEquals("A008", text(row(scanner, rows, 2), R.id.bh));
        assertEquals("结束扫描 共3条", text(scanner.getWindow().getDecorView(), R.id.tips));
        assertEquals("13600000003", server.stock.imageParses.get(2).get("receiptPhone").getAsString());
        assertEquals(3, server.stock.stockIns.size());
        // Each upload carries the photo's address on the stub object store.
        assertTrue(server.stock.imageParses.get(0).get("imageUrl").getAsString().startsWith("https://oss-storage.example/"));

        scanner.findViewById(R.id.scanRecords).performClick();
        ScanRecordsActivity records = follow(scanner, ScanRecordsActivity.class);
        assertEquals("共 3 条记录", text(records.getWindow().getDecorView(), R.id.total));
        // 结束扫描, everything uploaded: on to sending the pick-up notices
        scanner.findViewById(R.id.tips).performClick();
        assertEquals(SmsSubmitActivity.class.getName(),
                shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
        assertTrue(scanner.isFinishing());

        // A freshly opened home reads today's stock-in count, which must include the three
        // uploads.
        AppCompatActivity again = home();
        TextView stockIn = again.findViewById(R.id.stockIn);
        waitFor(() -> "今日入库 3".equals(stockIn.getText().toString()));
    }

    @Test
    public void scanTakeQueueNumbersAscendingAndUploadsOnEndScan() throws Exception {
        loggedIn();
        // Only the old home (SyFragment, hosted by no screen) opens it: started as it does.
        ScanTakeActivity queue = Robolectric.buildActivity(ScanTakeActivity.class).setup().get();
        // radioNum2 picks numbered rows (升序); with prefix B and start 7 the six scans take B7 to
        // B12.
        queue.findViewById(R.id.radioNum2).performClick();
        type(queue, R.id.num1, "B");
        type(queue, R.id.num2, "7");

        for (int i = 1; i <= 6; i++) {
            scan(queue, "ZT200000000" + i);
            idle(2100);
        }
        // Scanning a code already in the queue is refused with a toast and takes no number, so
        // num2 stays at 7 + 6 = 13 and the list keeps 6 rows.
        scan(queue, "ZT2000000001");
        assertEquals("请勿重复扫描", ShadowToast.getTextOfLatestToast());
        assertEquals("13", queue.<TextView>findViewById(R.id.num2).getText().toString());
        assertEquals(6, list(queue, R.id.recyclerView).getAdapter().getItemCount());
        // the timer keeps the newest five and uploads the rest
        String key = "dx|" + PHONE + "|" + Utils.getDevicesId(queue);
        // Six queued and five kept leaves exactly one uploaded, the oldest, B7.
        waitFor(() -> LegacyRoutes.carts.containsKey(key) && LegacyRoutes.carts.get(key).size() == 1);
        List<JsonObject> cart = LegacyRoutes.carts.get(key);
        assertEquals("B7", cart.get(0).get("bh").getAsString());

        // Ending the scan uploads the remaining five and then starts the next screen, so once that
        // start is seen the cart holds all six, the last being B12 with its photo under scanTake/.
        queue.findViewById(R.id.scanEnd).performClick();
        waitFor(() -> shadowOf(queue).getNextStartedActivity() != null);
        assertEquals(6, cart.size());
        assertEquals("B12", cart.get(5).get("bh").getAsString());
        assertTrue(cart.get(5).get("img").getAsString().startsWith("https://oss-storage.example/scanTake/"));
        assertEquals(6, server.objects.size());
        // Six photos stored and no row left marked not uploaded show that every queued parcel was
        // sent.
        assertEquals(0, MyDatabase.getAppDatabase(queue).scanTakeDao().queryNotUpload(PHONE));
    }

    @Test
    public void scanTakeDeleteGivesTheNumberBackAndASwitchedModeClearsTheList() throws Exception {
        loggedIn();
        ScanTakeActivity queue = Robolectric.buildActivity(ScanTakeActivity.class).setup().get();
        queue.findViewById(R.id.radioNum2).performClick();
        type(queue, R.id.num2, "3");
        // Starting at 3, the two scans take 3 and 4 and num2 moves on to 5.
        scan(queue, "ZT3000000001");
        idle(2100);
        scan(queue, "ZT3000000002");
        // Row 1 holds the newer scan (number 4); confirming its delete drops it and sets num2 back
        // to 4, which the next parcel will reuse.
        row(queue, R.id.recyclerView, 1).findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(1, list(queue, R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("4", queue.<TextView>findViewById(R.id.num2).getText().toString());

        // 无编号 does not go with 升序 rows: the list is cleared on the server and here first
        queue.findViewById(R.id.radioNum1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Switching to 无编号 asks for confirmation, clears the list on the server through
        // /api/dx/qkfslb/, and only then empties it here and leaves radioNum1 checked.
        waitFor(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()));
        waitForCall("/api/dx/qkfslb/");
        assertEquals(0, list(queue, R.id.recyclerView).getAdapter().getItemCount());
        assertTrue(queue.<RadioButton>findViewById(R.id.radioNum1).isChecked());
    }

    @Test
    public void manualEntryWantsAWholePhoneNumber() throws Exception {
        loggedIn();
        ScanActivity scanner = click(home(), R.id.rukuLayout, ScanActivity.class);
        scanner.findViewById(R.id.scanManual).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        // A bill code with no phone is refused, and so is a phone of only seven digits; the dialog
        // stays open and nothing is counted.
        type0(input, R.id.billcode, "YT1000000004");
        input.findViewById(R.id.define).performClick();
        assertEquals("请输入完整手机号", ShadowToast.getTextOfLatestToast());
        type0(input, R.id.phone, "1360000");
        input.findViewById(R.id.define).performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isShowing());
        assertEquals("结束扫描 共0条", text(scanner.getWindow().getDecorView(), R.id.tips));
    }

    @Test
    public void aRefusedUploadStaysToRetryNextTime() throws Exception {
        loggedIn();
        // The parcel is already stocked on the server, so the scan's upload is refused with a
        // message naming the bill code.
        stocked("YT1000000009", null, null);
        ScanActivity scanner = click(home(), R.id.rukuLayout, ScanActivity.class);
        scan(scanner, "YT1000000009");
        waitFor(() -> "上传失败".equals(text(row(scanner, R.id.scanRecyclerView, 0), R.id.uploadStatus)));
        assertEquals("YT1000000009 单号 YT1000000009 已入库", ShadowToast.getTextOfLatestToast());
        // The refused parcel stays in the database as not uploaded, which is why a new
        // ScanActivity counts it again in its tips.
        assertEquals(1, MyDatabase.getAppDatabase(scanner).imageParseDao().queryNotUpload(PHONE));

        scanner.finish();
        ScanActivity again = click(home(), R.id.rukuLayout, ScanActivity.class);
        assertEquals("结束扫描 共1条", text(again.getWindow().getDecorView(), R.id.tips));
    }

    @Test
    public void scanRecordsShowTheParcelsPhoto() throws Exception {
        loggedIn();
        ScanActivity scanner = click(home(), R.id.rukuLayout, ScanActivity.class);
        scan(scanner, "YT1000000005");
        // The records screen is opened only after the upload succeeds, so the row carries the
        // photo address the server returned.
        waitFor(() -> "上传成功".equals(text(row(scanner, R.id.scanRecyclerView, 0), R.id.uploadStatus)));
        scanner.findViewById(R.id.scanRecords).performClick();
        ScanRecordsActivity records = follow(scanner, ScanRecordsActivity.class);
        RecyclerView rows = list(records, R.id.recyclerView);
        assertEquals("共 1 条记录", text(records.getWindow().getDecorView(), R.id.total));
        assertEquals("YT1000000005", text(rows.getChildAt(0), R.id.ydh));
        rows.getChildAt(0).findViewById(R.id.image).performClick();
        ImageShowActivity photo = follow(records, ImageShowActivity.class);
        // The photo screen gets that same address as its "url" extra.
        assertEquals(server.stock.imageParses.get(0).get("imageUrl").getAsString(),
                photo.getIntent().getStringExtra("url"));
    }

    @Test
    public void aParcelWhosePhoneWasNotReadGetsItFromItsDetail() throws Exception {
        loggedIn();
        // The stocked parcel has no phone; its server id is put into the push extras so that the
        // message leads to this parcel.
        long id = stocked("YT1000000006", null, null).getId();
        AppCompatActivity index = home();
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "图片识别失败";
        message.notificationContent = "YT1000000006 未识别出手机号";
        // msgType 4 with data.id and desc is the push this flow follows from the message list
        // through the handler button to the parcel's detail.
        message.notificationExtras = "{\"msgType\":4,\"data\":{\"id\":" + id + ",\"desc\":\"请补录手机号\"}}";
        // The receiver is called directly, as the push library would call it, to store the message
        // that tab 1 then lists.
        new MyReceiver().onNotifyMessageArrived(RuntimeEnvironment.getApplication(), message);
        index.<BottomNavigationBar>findViewById(R.id.bottom_navigation_bar).selectTab(1);
        idle(300);
        RecyclerView messages = shownFragment(index, MessagePushFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getItemCount() == 1);
        messages.measure(0, 0);
        // The message list is laid out by hand so that position 0 has a view holder to click.
        messages.layout(0, 0, 480, 800);
        messages.findViewHolderForAdapterPosition(0).itemView.performClick();
        AppCompatActivity desc = follow(index, MessagePushDescActivity.class);
        desc.findViewById(R.id.handler).performClick();
        ImageParseDetailedActivity detail = follow(desc, ImageParseDetailedActivity.class);
        // The detail loads the parcel before the phone is typed into it.
        waitForCall("/api/app/imageParse/getImageParse");
        type(detail, R.id.receiptPhone, "13600000006");
        tap(detail, "onSubmit");
        waitFor(detail::isFinishing);
        // Submitting stocks the parcel in with the typed phone.
        assertEquals("13600000006", server.stock.stockIns.get(0).get("receiptPhone").getAsString());
    }

    /** Opens the batch edit for two stocked A1 parcels, numbering from C5. */
    private static AppCompatActivity batchEditOfTwoParcelsFromC5() throws Exception {
        loggedIn();
        // Both parcels are stocked at A1 with one phone, so any new code they show comes from the
        // batch edit.
        List<ImageParse> parcels = Arrays.asList(stocked("YT1000000007", "13600000007", "A1"),
                stocked("YT1000000008", "13600000007", "A1"));
        // 短信 (SmsSubmitActivity.onChangeCode) hands its waiting parcels over as this extra.
        AppCompatActivity edit = Robolectric.buildActivity(BatchEditCodeActivity.class, new Intent()
                .putExtra("data", new Gson().toJson(parcels))).setup().get();
        // Prefix C and start 5 number the two rows C5 and C6 in list order.
        type(edit, R.id.num_1, "C");
        type(edit, R.id.num_3, "5");
        return edit;
    }

    @Test
    public void batchEditRenumbersTheListOnTheServer() throws Exception {
        AppCompatActivity edit = batchEditOfTwoParcelsFromC5();
        // Laying out the list binds its rows so the second row's code can be read.
        list(edit, R.id.recyclerView2);
        assertEquals("C6", text(edit.<RecyclerView>findViewById(R.id.recyclerView2).getChildAt(1), R.id.code));
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        // The submit sends each new code as smsNumber of the stock-in and as pickUpCode of the
        // parcel, C5 for the first and C6 for the second.
        assertEquals("C5", server.stock.stockIns.get(0).get("smsNumber").getAsString());
        assertEquals("C6", server.stock.imageParses.get(1).get("pickUpCode").getAsString());
    }

    @Test
    public void batchEditRowsLeftOutOfTheRangeKeepTheirCode() throws Exception {
        AppCompatActivity edit = batchEditOfTwoParcelsFromC5();
        // Setting endLine to 1 takes row 2 out of the range, 2 puts it back, and 1 takes it out
        // again; the row must end with its old code.
        type(edit, R.id.endLine, "1"); // row 2 out of the range, back in, out again
        type(edit, R.id.endLine, "2");
        type(edit, R.id.endLine, "1");
        list(edit, R.id.recyclerView2);
        edit.findViewById(R.id.submit).performClick();
        waitFor(edit::isFinishing);
        assertEquals("C5", server.stock.imageParses.get(0).get("pickUpCode").getAsString());
        // The first row gets C5, while the second, outside the range, is sent with its old A1.
        assertEquals("A1", server.stock.imageParses.get(1).get("pickUpCode").getAsString());
    }

    @Test
    public void cameraPermissionOpensTheScannerOrPointsToSettings() throws Exception {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // With no camera permission the click only asks for CAMERA.
        test.viewClick(null);
        String[] asked = shadowOf(test).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        shadowOf(test).getNextStartedActivity(); // the system's permission prompt
        // A denial, sent back under request code 123, shows a dialog whose positive button opens
        // this app's settings page.
        test.onRequestPermissionsResult(123, asked, new int[] {PackageManager.PERMISSION_DENIED});
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("没有相机权限,无法开启扫描, 请到应用设置中授权", shadowOf(settings).getMessage().toString());
        settings.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(test).getNextStartedActivity().getAction());

        // Once the permission is granted, the same click opens the scanner directly.
        shadowOf(test.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        test.viewClick(null);
        follow(test, CaptureActivity.class);
    }

    /** A parcel stocked in earlier, uploaded through the app's own service call. */
    private static ImageParse stocked(String billcode, String phone, String pickUpCode) throws Exception {
        ImageParse parcel = new ImageParse();
        parcel.setUserPhone(PHONE);
        parcel.setBillcode(billcode);
        parcel.setReceiptPhone(phone);
        parcel.setPickUpCode(pickUpCode);
        // The service call runs synchronously; the id comes back as the data of the response body
        // and is kept on the parcel for tests that look it up later.
        parcel.setId(Long.valueOf(RetrofitManager.create(YdhService.class).uploadImageParse(parcel).execute().body().getData()));
        return parcel;
    }

    /**
     * Dialog views are looked up on the dialog itself, which type, written for activities, does
     * not do.
     */
    private static void type0(Dialog d, int id, String text) {
        ((TextView) d.findViewById(id)).setText(text);
    }
}
