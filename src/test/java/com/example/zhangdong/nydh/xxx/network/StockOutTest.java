package com.example.zhangdong.nydh.xxx.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.SignTakeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StationServer;
import stubserver.StockRoutes;

/** Stock-out (出库), the package manager (包裹管理) and send-back (退件管理). */
public class StockOutTest extends AppTest {

    /** A parcel checked in through the app's own upload, as the stock-in screen does. */
    private static void stockIn(String billcode, String receiptPhone, String pickUpCode) throws Exception {
        ImageParse parcel = new ImageParse();
        parcel.setUserPhone(PHONE);
        parcel.setBillcode(billcode);
        parcel.setReceiptPhone(receiptPhone);
        parcel.setPickUpCode(pickUpCode);
        assertTrue(RetrofitManager.create(YdhService.class).uploadImageParse(parcel).execute().body().isSuccess());
    }

    private static JsonObject stockRow(String billcode) {
        return StationServer.where(server.stock.stockIns, "billcode", billcode).get(0);
    }

    /** Feeds a decoded code through the scanner base, as its camera does. */
    private static void scan(SignTakeActivity sign, String code) {
        sign.handleDecode(new Result(code, null, null, BarcodeFormat.CODE_128));
        idle(100);
    }

    /** The latest shown dialog holding this view (SignTakeActivity's bottom sheet holds R.id.confirm). */
    private static Dialog dialogWith(int id) {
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
        AppCompatActivity index = home();
        SignTakeActivity sign = click(index, R.id.chukuLayout, SignTakeActivity.class);

        scan(sign, "YT1000000001");
        Dialog info = dialogWith(R.id.confirm);
        waitFor(() -> "13600000001".equals(text(info, R.id.phone)));
        assertEquals("8-1-101", text(info, R.id.index));
        assertFalse(info.findViewById(R.id.billcode).isEnabled());

        info.findViewById(R.id.take).performClick();   // person mode
        info.findViewById(R.id.take).performClick();   // the person photo
        info.findViewById(R.id.confirm).performClick();
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject out = server.stockOut.stockOuts.get(0);
        assertEquals("YT1000000001", out.get("billcode").getAsString());
        assertEquals("13600000001", out.get("receiptPhone").getAsString());
        assertTrue(out.get("imageUrl").getAsString().startsWith("https://storage.example/"));
        assertTrue(out.get("pictureUrl").getAsString().startsWith("https://storage.example/"));
        assertEquals(2, server.objects.size());
        assertEquals(StockRoutes.OUT, stockRow("YT1000000001").get("packageStatus").getAsLong());
    }
}
