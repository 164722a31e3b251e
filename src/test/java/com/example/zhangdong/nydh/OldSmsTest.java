/*
 * Drives the app's older notice screens under Robolectric against the stub server, whose
 * LegacyRoutes tables (carts, receipts, drafts, templates) and request log the tests read back. A
 * test logs in and opens home through AppTest, opens a composer with the intent the app would
 * send, then follows each started activity into a template list, form, signature list, drafts box
 * or scanner. A composer is paused while a picked screen is in front and resumed afterwards so it
 * shows the choice. A TabActivity's embedded tab is started by hand from its intent, and the
 * scanner tests feed built camera frames.
 */
package com.example.zhangdong.nydh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.speech.EventManagerFactory;
import com.example.zhangdong.nydh.jxingscanner.CaptureActivity;
import com.example.zhangdong.nydh.jxingscanner.cameraview.CameraView;
import com.example.zhangdong.nydh.xxx.network.AppTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import stubserver.LegacyRoutes;

/** The old notice composers (SMS, voice), their templates, signatures and drafts box, and the old scanner. */
public class OldSmsTest extends AppTest {

    /** Robolectric's media player plays only sources it was told about: the app's raw clips. */
    @Before
    public void knowTheRawClips() throws Exception {
        for (Field clip : R.raw.class.getFields()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + RuntimeEnvironment.getApplication().getPackageName() + "/" + clip.getInt(null)),
                    new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    /** Opens the SMS composer with the intent the scan-and-photo queue's "结束扫描" uses. */
    private static ActivityController<Smssend_activity> smsComposer() {
        // The class is named by string and only the application context is set, so the composer
        // starts with no extras, as from the queue's own button.
        Intent intent = new Intent();
        intent.setClassName(RuntimeEnvironment.getApplication(), "com.example.zhangdong.nydh.Smssend_activity");
        // setup() runs create, start and resume; waiting for /api/dx/dxhc afterwards means the
        // composer's first load request has reached the server before a test types anything.
        ActivityController<Smssend_activity> c = Robolectric.buildActivity(Smssend_activity.class, intent).setup();
        waitForCall("/api/dx/dxhc");
        return c;
    }

    /** Opens the voice composer for a logged-in user, with one number typed. */
    private static ActivityController<Phone_activity> voiceComposerWithOneNumber() throws Exception {
        loggedIn();
        home();
        ActivityController<Phone_activity> c = Robolectric.buildActivity(Phone_activity.class).setup();
        // Waits for the voice composer's first load request, then types one number; the count
        // label reading 共1条 shows the number was taken in, so callers start with exactly one
        // recipient.
        waitForCall("/api/yydx/dxhc");
        type(c.get(), R.id.phone_edit, "13800000001");
        waitForText(c.get(), R.id.sl, "共1条");
        return c;
    }

    /** The template list, opened for a logged-in user from the SMS composer's 模板 button. */
    private static ActivityController<Template> templateList() throws Exception {
        loggedIn();
        home();
        // The list is built from the intent the composer started rather than through follow, so
        // the caller keeps its controller and can pause and resume the list to make it reload.
        Smssend_activity sms = smsComposer().get();
        sms.findViewById(R.id.mb).performClick();
        return Robolectric.buildActivity(Template.class, shadowOf(sms).getNextStartedActivity()).setup();
    }

    /** The template form's tab (0 文字, 1 语音) that the list's 添加 opens. */
    private static Intent newTemplateTab(Template list, int tab) {
        // 添加 starts the template form; setCurrentTab picks the text or voice tab, and the returned
        // intent is what a test builds Tab01Activity or Tab02Activity from.
        list.findViewById(R.id.add).performClick();
        Template_add add = follow(list, Template_add.class);
        ((TabHost) add.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        return tabIntent(add);
    }

    /**
     * Presses one button, given as AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE, of the dialog
     * shown last, so a dialog must be answered before a later step shows another.
     */
    private static void press(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** Taps row i of a list screen once the list shows at least i + 1 rows. */
    private static void tapRow(Activity a, int listId, int i) {
        ListView list = a.findViewById(listId);
        // Rows load asynchronously, so this waits until the adapter exists and has more than i
        // rows; the click passes a fresh row view from getView, with i as both position and id.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > i);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /**
     * The intent of the tab a TabActivity shows. Robolectric's TabHost keeps the tabs but runs no
     * embedded activity, so the test starts it, as the phone's tab host would.
     */
    private static Intent tabIntent(TabActivity host) {
        // The shadow's current tab spec keeps the content intent set for that tab, which is what
        // the phone would launch inside it.
        ShadowTabHost tabs = Shadow.extract(host.findViewById(android.R.id.tabhost));
        ShadowTabHost.ShadowTabSpec spec = Shadow.extract(tabs.getCurrentTabSpec());
        return spec.getContentAsIntent();
    }

    /** Taps the list row (a RecyclerView's child) that shows this text; false while none shows it. */
    private static boolean tapRowWithText(View view, String label) {
        // Depth-first: a TextView with exactly this text ends the search, and other views'
        // children are searched in order, so the first match wins.
        if (view instanceof TextView && label.equals(((TextView) view).getText().toString())) {
            // The click is meant for the row, so the climb stops at the view whose parent is the
            // RecyclerView; the text must lie inside such a row.
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view.performClick();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapRowWithText(((ViewGroup) view).getChildAt(i), label)) {
                return true;
            }
        }
        // False lets a waitFor caller retry until the rows are bound.
        return false;
    }

    private static List<String> cartCodes() {
        // Flattens every cart into phone=number strings, in the order the map yields its carts and
        // each cart its rows; 13800000001 given number 5 reads 13800000001=5.
        List<String> codes = new ArrayList<>();
        for (List<JsonObject> cart : LegacyRoutes.carts.values()) {
            for (JsonObject row : cart) {
                codes.add(row.get("phone").getAsString() + "=" + row.get("bh").getAsString());
            }
        }
        return codes;
    }

    @Test
    public void smsComposerNumbersTypedAndSpokenRecipientsAndSendsWithTemplate() throws Exception {
        loggedIn();
        home();
        // One saved text template for the logged-in phone, so the template list has a row to pick.
        LegacyRoutes.addTemplate(PHONE, "到件", "您的快递已到驿站，请凭编号取件", "0", "3");
        ActivityController<Smssend_activity> c = smsComposer();
        Smssend_activity sms = c.get();
        // Ascending numbering from 5: each added recipient takes the next number, so the two typed
        // numbers get 5 and 6 and the spoken one 7.
        sms.findViewById(R.id.man).performClick();
        type(sms, R.id.num_2, "5");
        type(sms, R.id.phone_edit, "13800000001");
        waitForText(sms, R.id.sl, "共1条");
        type(sms, R.id.phone_edit, "13800000002");
        waitForText(sms, R.id.sl, "共2条");
        // The speech button adds the recognised number as a third recipient.
        EventManagerFactory.say("13800000003");
        sms.findViewById(R.id.speech_btn).performClick();
        waitForText(sms, R.id.sl, "共3条");
        assertEquals(List.of("13800000001=5", "13800000002=6", "13800000003=7"), cartCodes());

        sms.findViewById(R.id.mb).performClick();
        // The composer is paused while the list is in front; picking row 0 finishes the list, and
        // resuming the composer makes it show the picked text. The next number then reads 8, one
        // past the three used.
        c.pause();
        Template pick = follow(sms, Template.class);
        tapRow(pick, R.id.pull_refresh_list1, 0);
        assertTrue(pick.isFinishing());
        c.resume();
        assertEquals("您的快递已到驿站，请凭编号取件", text(sms, R.id.sendContent));
        assertEquals("8", text(sms, R.id.num_2));

        sms.findViewById(R.id.send_sms).performClick();
        // Pressing the confirmation's negative button lets the send go ahead. The send empties the
        // cart and files one receipt per recipient: the first begins with the signature and its
        // number 5, and the third carries number 7.
        press(AlertDialog.BUTTON_NEGATIVE);
        waitForToast("发送成功");
        waitForText(sms, R.id.sl, "共0条");
        assertEquals(List.of(), cartCodes());
        assertEquals(3, LegacyRoutes.receipts.size());
        assertEquals("【快递云】5 您的快递已到驿站，请凭编号取件", LegacyRoutes.receipts.get(0).get("receipt_info").getAsString());
        assertEquals("7", LegacyRoutes.receipts.get(2).get("receipt_bh").getAsString());
    }

    @Test
    public void smsComposerRefusesANumberWithAWrongPrefix() throws Exception {
        loggedIn();
        home();
        Smssend_activity sms = smsComposer().get();
        // Two digits already show the format warning; an eleven-digit number with a wrong prefix
        // is not added, checked after half a second.
        type(sms, R.id.phone_edit, "12");
        assertEquals(View.VISIBLE, sms.findViewById(R.id.phone_format).getVisibility());
        assertEquals("手机号码格式不正确", text(sms, R.id.phone_format));
        type(sms, R.id.phone_edit, "12345678901");
        idle(500);
        assertEquals("共0条", text(sms, R.id.sl));
        assertEquals(List.of(), cartCodes());
    }

    @Test
    public void draftIsSavedReopenedFromTheDraftsBoxAndDeleted() throws Exception {
        loggedIn();
        home();
        ActivityController<Smssend_activity> c = smsComposer();
        Smssend_activity sms = c.get();
        type(sms, R.id.phone_edit, "13800000001");
        waitForText(sms, R.id.sl, "共1条");
        // 签名 opens the signature list while the composer is paused; the row with this text is
        // tapped once loaded, which closes the list, and the button then shows that signature.
        sms.findViewById(R.id.qm).performClick();
        c.pause();
        Signature signature = follow(sms, Signature.class);
        waitFor(() -> tapRowWithText(signature.getWindow().getDecorView(), "百世快递"));
        assertTrue(signature.isFinishing());
        c.resume();
        assertEquals("百世快递", text(sms, R.id.qm));
        // Saving a draft clears the entered numbers, and the stored draft keeps the signature in
        // cg_qm.
        sms.findViewById(R.id.save_sms).performClick();
        waitForToast("保存成功");
        waitForText(sms, R.id.sl, "共0条");
        assertEquals("百世快递", LegacyRoutes.drafts.get(0).get("cg_qm").getAsString());

        // The drafts box lists the one draft as a text SMS with one recipient; its edit button
        // reopens the composer with that number and with the add button hidden.
        SMS_draft box = Robolectric.buildActivity(SMS_draft.class).setup().get();
        ListView list = box.findViewById(R.id.pull_refresh_list1);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("文字短信", ((TextView) row.findViewById(R.id.i_nPage)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.i_count)).getText().toString());
        row.findViewById(R.id.i_update).performClick();
        Smssend_activity reopened = follow(box, Smssend_activity.class);
        waitForText(reopened, R.id.sl, "共1条");
        assertEquals(View.GONE, reopened.findViewById(R.id.add).getVisibility());

        // The same row view still carries the delete handler; confirming with the positive button
        // removes the draft on the server.
        row.findViewById(R.id.i_delete).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        waitForToast("删除成功！");
        assertEquals(0, LegacyRoutes.drafts.size());
    }

    @Test
    public void voiceComposerSendsAVoiceNoticeWithAVoiceTemplate() throws Exception {
        ActivityController<Phone_activity> c = voiceComposerWithOneNumber();
        Phone_activity voice = c.get();

        // The voice template button opens the list; it is built from the started intent so the
        // test can pause and resume it after adding a template.
        voice.findViewById(R.id.temp_spinners).performClick();
        c.pause();
        ActivityController<Template> list = Robolectric.buildActivity(Template.class, shadowOf(voice).getNextStartedActivity()).setup();
        // Opens the 语音 tab of the add form and submits a voice template with the tem_ckDate toggle
        // on, a title and a text.
        Tab02Activity tab = Robolectric.buildActivity(Tab02Activity.class, newTemplateTab(list.get(), 1)).setup().get();
        tab.<ToggleButton>findViewById(R.id.tem_ckDate).setChecked(true);
        type(tab, R.id.tem_title, "到件语音");
        type(tab, R.id.tem_content, "您的快递到了");
        tab.findViewById(R.id.button1).performClick();
        waitForToast("提交成功");
        // Pausing and resuming the list reloads it, so the new template is row 0; picking it and
        // resuming the composer shows its title on the template button.
        list.pause().resume();
        tapRow(list.get(), R.id.pull_refresh_list1, 0);
        c.resume();
        assertEquals("到件语音", text(voice, R.id.temp_spinners));

        voice.findViewById(R.id.phone_checkBox).performClick(); // 过滤重复: the send asks the server to (cf=2)
        voice.findViewById(R.id.send_sms).performClick();
        press(AlertDialog.BUTTON_NEGATIVE);
        waitForToast("发送成功等待审核");
        waitForText(voice, R.id.sl, "共0条");
        assertTrue(server.log.stream().anyMatch(l -> l.startsWith("/api/yydx/fas ") && l.contains("&cf=2")));
        // The one recipient gets one receipt of class 4, whose text is the signature followed by
        // the template's text.
        assertEquals(1, LegacyRoutes.receipts.size());
        JsonObject notice = LegacyRoutes.receipts.get(0);
        assertEquals("13800000001", notice.get("receipt_sjrtel").getAsString());
        assertEquals("4", notice.get("receipt_class").getAsString());
        assertEquals("【快递逸】您的快递到了", notice.get("receipt_info").getAsString());
    }

    @Test
    public void aVoiceDraftKeepsTheChosenTextTemplatesContent() throws Exception {
        ActivityController<Phone_activity> c = voiceComposerWithOneNumber();
        Phone_activity voice = c.get();
        // The text template is added after the composer has loaded; the text template button opens
        // the list that fetches it. The saved draft keeps that text in cg_mbnr, compared with
        // surrounding blanks trimmed.
        LegacyRoutes.addTemplate(PHONE, "到件", "您的快递已到驿站", "0", "3");
        voice.findViewById(R.id.temp_spinner).performClick();
        c.pause();
        tapRow(follow(voice, Template.class), R.id.pull_refresh_list1, 0);
        c.resume();
        voice.findViewById(R.id.save_sms).performClick();
        waitForToast("保存成功");
        assertEquals("您的快递已到驿站", LegacyRoutes.drafts.get(0).get("cg_mbnr").getAsString().trim());
    }

    @Test
    public void aNumberingModeChangeCancelledInTheVoiceComposerKeepsTheStoredMode() throws Exception {
        Phone_activity voice = voiceComposerWithOneNumber().get();
        voice.findViewById(R.id.man).performClick(); // 升序 clears the entered numbers
        // Confirming the switch to ascending clears the one number, so a fresh one is entered.
        press(AlertDialog.BUTTON_POSITIVE);
        waitForText(voice, R.id.sl, "共0条");
        type(voice, R.id.phone_edit, "13800000002");
        waitForText(voice, R.id.sl, "共1条");
        voice.findViewById(R.id.wbh).performClick(); // 无编号 would clear them too: 取消
        // Cancelling the switch to 无编号 leaves ascending checked and the entered number in place.
        press(AlertDialog.BUTTON_NEGATIVE);
        idle(100);
        assertTrue(voice.<RadioButton>findViewById(R.id.man).isChecked());
        assertEquals("共1条", text(voice, R.id.sl));
    }

    @Test
    public void anEmptiedNumberRangeIsRefusedInTheVoiceComposer() throws Exception {
        Phone_activity voice = voiceComposerWithOneNumber().get();
        // Opens the number range dialog, empties its end field and confirms; with one number
        // entered the allowed range is 1 to 1, which the refusal toast names.
        voice.findViewById(R.id.num_batch).performClick();
        type(voice, R.id.no_2, "");
        voice.findViewById(R.id.dialog_version_btn).performClick();
        assertEquals("编号区间范围:1至1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textTemplateWithinTheLimitIsCreatedListedAndDeleted() throws Exception {
        ActivityController<Template> c = templateList();
        Template list = c.get();
        // The list starts empty. The text tab counts characters as typed: 14 typed and 44 left
        // means the form's starting numbering mode allows 58.
        waitForText(list, R.id.gsl, "共0条数据");
        Tab01Activity tab = Robolectric.buildActivity(Tab01Activity.class, newTemplateTab(list, 0)).setup().get();
        type(tab, R.id.tem_title, "到件通知");
        type(tab, R.id.tem_content, "您的快递已到驿站，请及时取件");
        assertEquals("您以输入14个字符，还可以输入44个字符", text(tab, R.id.tem_msg));
        // Saving finishes the form; pausing and resuming the list reloads it with the new
        // template, stored with category 2.
        tab.findViewById(R.id.button).performClick();
        waitForToast("保存成功！");
        assertTrue(tab.isFinishing());

        c.pause().resume();
        waitForText(list, R.id.gsl, "共1条数据");
        JsonObject t = LegacyRoutes.templates.get(0);
        assertEquals("您的快递已到驿站，请及时取件", t.get("yhsms_info").getAsString());
        assertEquals("2", t.get("yhsms_lb").getAsString());

        ListView rows = list.findViewById(R.id.pull_refresh_list1);
        // Delete on the first row asks first; the positive button removes it from the list and
        // from the server.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.i_delete).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        waitForText(list, R.id.gsl, "共0条数据");
        assertEquals(0, LegacyRoutes.templates.size());
    }

    @Test
    public void aTextTemplateOverOneNumberingsLimitIsSavedUnderTheOneItFits() throws Exception {
        Tab01Activity tab = Robolectric.buildActivity(Tab01Activity.class, newTemplateTab(templateList().get(), 0)).setup().get();
        // The text is 47 characters: it fits 无编号's 58 but not 发单号's 37. Switching to 发单号 and back,
        // then saving, must still succeed.
        tab.findViewById(R.id.wbh).performClick(); // 无编号: 58 characters
        type(tab, R.id.tem_title, "到件通知");
        type(tab, R.id.tem_content, "您的快递已到驿站，请凭取件码到驿站取件，营业时间为每天早八点至晚八点，节假日照常营业，谢谢配合");
        tab.findViewById(R.id.fdh).performClick(); // 发单号: 37, too few
        tab.findViewById(R.id.wbh).performClick();
        tab.findViewById(R.id.button).performClick();
        waitForToast("保存成功！");
    }

    @Test
    public void aRecordingCutByLeavingTheVoiceTemplateFormCanStillBeStopped() throws Exception {
        ActivityController<Tab02Activity> c = Robolectric.buildActivity(Tab02Activity.class, newTemplateTab(templateList().get(), 1)).setup();
        // Starting shows 录音中. Pausing and resuming the form cuts the recording, yet the stop
        // button still responds; the save then reports that there is no audio to upload.
        c.get().findViewById(R.id.star).performClick();
        assertEquals("录音中", text(c.get(), R.id.title));
        c.pause().resume();
        c.get().findViewById(R.id.end).performClick();
        type(c.get(), R.id.tem_title, "到件语音");
        c.get().findViewById(R.id.button).performClick();
        assertEquals("没有找到要上传的音频", ShadowToast.getTextOfLatestToast());
    }

    /** The old scanner, as Android starts it, with a back camera and leave to use it. */
    private static CaptureActivity scanner(Intent intent) {
        // Without the camera permission and a back camera registered at id 0, the scanner has no
        // camera to open. setClass keeps any extras the caller put on the intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        intent.setClass(RuntimeEnvironment.getApplication(), CaptureActivity.class);
        return Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
    }

    /** Holds a waybill's barcode before the scanner's camera: the next preview frame shows it. */
    private static void showToCamera(CaptureActivity scanner, String code) throws Exception {
        CameraView view = scanner.findViewById(R.id.camera_view);
        // The view keeps its Camera in a private field named camera, read by reflection;
        // invokePreviewCallback hands the frame to the preview callback set on that camera, as the
        // next real frame would arrive.
        Field field = CameraView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Size size = view.getPreviewSize();
        shadowOf((Camera) field.get(view)).invokePreviewCallback(frameWithBarcode(code, size.getWidth(), size.getHeight()));
    }

    /** A camera preview frame (NV21) with a Code 128 barcode in the middle, as the back camera would see it. */
    private static byte[] frameWithBarcode(String code, int width, int height) throws Exception {
        // The barcode is asked for at half the width and a fifth of the height; the encoder may
        // return a wider matrix, so centring uses its actual size.
        BitMatrix bars = new Code128Writer().encode(code, BarcodeFormat.CODE_128, width / 2, height / 5);
        // NV21 holds width*height luminance bytes, then width*height/2 bytes of interleaved
        // chroma: a 640x480 frame is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[width * height * 3 / 2];
        // Luminance 255 makes the frame white, and chroma 128 gives it no colour.
        java.util.Arrays.fill(frame, (byte) 255);
        java.util.Arrays.fill(frame, width * height, frame.length, (byte) 128);
        // For a 640x480 frame and a 320-wide, 96-high barcode, the bars start at column 160 and
        // row 192.
        int left = (width - bars.getWidth()) / 2;
        int top = (height - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    // Each set module becomes a black luminance byte; chroma stays untouched.
                    frame[(top + y) * width + left + x] = 0;
                }
            }
        }
        return frame;
    }

    /**
     * Robolectric's native graphics have no YUV-to-JPEG encoder (compressToJpeg answers false), which a
     * phone has; this plays it for the frame's brightness, through the host's own JPEG encoder.
     */
    @Implements(YuvImage.class)
    public static class JpegYuvImage {
        @RealObject
        private YuvImage real;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream stream) {
            // Only the luminance plane is read, from the rectangle's corner with the image width
            // as row stride; each byte, masked to 0..255, becomes an opaque grey pixel, so 0 gives
            // 0xff000000. Bitmap.compress writes the JPEG to the stream and its result is
            // returned.
            int[] pixels = new int[rect.width() * rect.height()];
            for (int y = 0; y < rect.height(); y++) {
                for (int x = 0; x < rect.width(); x++) {
                    int l = real.getYuvData()[(rect.top + y) * real.getWidth() + rect.left + x] & 0xff;
                    pixels[y * rect.width() + x] = 0xff000000 | l << 16 | l << 8 | l;
                }
            }
            return Bitmap.createBitmap(pixels, rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
    }

    /**
     * Native graphics make Bitmap.compress produce real JPEG bytes; the Config swaps in
     * JpegYuvImage for this test only.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = JpegYuvImage.class)
    public void oldScannerScansInAParcelWithItsPhoto() throws Exception {
        loggedIn();
        home();
        CaptureActivity scanner = scanner(new Intent());
        // The scanner's start-up request and its dialog, answered positively, come before
        // scanning; the counter starts at 0.
        waitForCall("/api/dx/sbcsh");
        press(AlertDialog.BUTTON_POSITIVE);
        waitForText(scanner, R.id.tjj, "结束扫描(共0条)");
        // Ascending numbering from 5: the scanned parcel takes 5 and the next number becomes 6.
        scanner.findViewById(R.id.man).performClick();
        type(scanner, R.id.num_2, "5");

        showToCamera(scanner, "YT1234567890");
        waitForText(scanner, R.id.textView, "运单号：YT1234567890");
        waitForText(scanner, R.id.tjj, "结束扫描(共1条)");
        assertEquals("5", text(scanner, R.id.bh));
        assertEquals("6", text(scanner, R.id.num_2));
        List<JsonObject> cart = LegacyRoutes.carts.values().iterator().next();
        JsonObject row = cart.get(0);
        assertEquals("YT1234567890", row.get("ydh").getAsString());
        assertEquals("5", row.get("bh").getAsString());
        byte[] photo = server.objects.get(row.get("img").getAsString().replace("http://", ""));
        assertEquals(0xFF, photo[0] & 0xFF);
        assertEquals(0xD8, photo[1] & 0xFF);

        // Deleting the scanned parcel, once confirmed, empties the cart and gives its number 5
        // back; 结束扫描 then opens the SMS composer.
        scanner.findViewById(R.id.sctp).performClick();
        press(AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> ShadowToast.showedToast("删除成功！"));
        assertEquals("5", text(scanner, R.id.num_2));
        assertEquals(0, cart.size());
        scanner.findViewById(R.id.tjj).performClick();
        follow(scanner, Smssend_activity.class);
    }

    @Test
    public void quickScanKeepsTheWaybillForTheRecordSearch() throws Exception {
        loggedIn();
        // With the extras smjm=sm and tz=tr, one decode closes the scanner and leaves the waybill
        // in the smydh preferences under ydhvalue.
        CaptureActivity scanner = scanner(new Intent().putExtra("smjm", "sm").putExtra("tz", "tr"));
        showToCamera(scanner, "YT555");
        waitFor(scanner::isFinishing);
        assertEquals("YT555", scanner.getSharedPreferences("smydh", 0).getString("ydhvalue", ""));
    }
}
