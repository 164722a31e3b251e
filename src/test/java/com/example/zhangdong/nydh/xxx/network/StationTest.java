/*
 * Tests the station's own screens against the stub server, checking both what the screens show and
 * what the server stores. Helpers at the end do the repeated work: startWith gives the logged-in
 * user an authority flag and runs the start screen to reach home, and message delivers a push to
 * MyReceiver and opens it from the message tab. row, first, textIs and pick search laid-out
 * RecyclerViews and view trees for text. dialog finds a shown AlertDialog by its text, and
 * answerPicker writes small PNGs to the cache and returns their paths as the picker's result.
 * FaceDetectorDevice is a Robolectric shadow whose static count decides how many faces any photo
 * holds.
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
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.FaceDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.api.NotificationMessage;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.example.zhangdong.nydh.xxx.network.activity.*;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.RechargeRecord;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.main.MessagePushFragment;
import com.example.zhangdong.nydh.xxx.network.push.MyReceiver;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The station's own screens: its info and the city picker, 代收, promotion, statistics, pushes, members, bills. */
public class StationTest extends AppTest {

    @Test
    public void stationInfoIsFilledWithATownFromThePickerSavedAndShownAgain() throws Exception {
        loggedIn();
        // Tab 3 of the bottom bar holds the station settings entry.
        ExpressStationSettingActivity setting = click(tab(home(), 3), R.id.stationSetting, ExpressStationSettingActivity.class);
        waitFor(() -> "请填写驿站信息, 提交后由客服审核".equals(text(setting, R.id.updateInfo)));
        type(setting, R.id.userName, "张三");
        type(setting, R.id.stationName, "东华门驿站");
        type(setting, R.id.stationContact, "13900000001");
        type(setting, R.id.address, "东华门大街1号");
        tap(setting, "onSelectCity");
        List<Activity> levels = new ArrayList<>(List.of(setting));
        // Four picker levels, each opened by the one before and picked from its only list (listId
        // 0). The names are concatenated to form the region shown afterwards.
        for (String place : new String[] {"北京市", "北京市", "东城区", "景山街道"}) {
            Activity level = follow(levels.get(levels.size() - 1), CitySelectActivity.class);
            pick(level, 0, place);
            levels.add(level);
        }
        // each level hands the town up and closes; the levels start each other with their level as request code
        for (int i = levels.size() - 1; i > 0; i--) {
            Activity child = levels.get(i);
            // Each child's result is handed to its parent by hand, deepest first, with the child's
            // startType as the request code.
            shadowOf(levels.get(i - 1)).callOnActivityResult(child.getIntent().getIntExtra("startType", 0),
                    shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        }
        idle(100);
        assertEquals("北京市北京市东城区景山街道", text(setting, R.id.ssq));
        // The three photos are picked one by one with onSelect plus the photo name. Each opens the
        // picker that answerPicker answers.
        for (String photo : new String[] {"DoorHead", "CardPositive", "CardNegative"}) {
            tap(setting, "onSelect" + photo);
            answerPicker(setting, photo + ".png");
        }
        tap(setting, "onSubmit");
        dialog("驿站信息提交成功, 请等待客服审核");
        // The stored door photo address starts with IMAGE_URL, so it was uploaded and not sent as
        // a local path.
        assertTrue(server.station.stations.get(PHONE).get("doorHead").getAsString().startsWith(RetrofitManager.IMAGE_URL));

        ExpressStationSettingActivity shown = click(tab(home(), 3), R.id.stationSetting, ExpressStationSettingActivity.class);
        waitFor(() -> "待审核".equals(text(shown, R.id.updateInfo)));
        assertEquals("东华门驿站", text(shown, R.id.stationName));
        assertEquals("北京市北京市东城区景山街道", text(shown, R.id.ssq));
    }

    @Test
    public void collectionOpensOnceTheStationIsReviewedAndTheOperatorTurnsItOn() throws Exception {
        loggedIn();
        ExpressStationInfo info = new ExpressStationInfo();
        info.setUserPhone(PHONE);
        info.setStationName("东华门驿站");
        // Saves station info directly so it sits unreviewed. Opening 代收管理 then shows the waiting
        // dialog, and pressing it closes the screen.
        assertEquals("提交成功", RetrofitManager.create(YdhService.class).saveExpressStationInfo(info).blockingFirst().getData());
        AppCompatActivity index = home();
        ExpressStationOpeningActivity opening = menu(index, "代收管理", ExpressStationOpeningActivity.class);
        press(dialog("您的驿站信息客服妹妹正在审核中，请耐心等待！"));
        assertTrue(opening.isFinishing());

        // rejected: the prompt leads to the station info
        server.station.review(PHONE, 2, "门头照片不清晰");
        ExpressStationOpeningActivity rejected = menu(index, "代收管理", ExpressStationOpeningActivity.class);
        dialog("驿站信息审核不通过");
        press(dialog("门头照片不清晰"));
        follow(rejected, ExpressStationSettingActivity.class);

        server.station.review(PHONE, 3, null);
        ExpressStationOpeningActivity reviewed = menu(index, "代收管理", ExpressStationOpeningActivity.class);
        // isReviewed is read by reflection because the station info arrives on its own thread and
        // this flag is what marks it as loaded.
        Field isReviewed = ExpressStationOpeningActivity.class.getDeclaredField("isReviewed");
        isReviewed.setAccessible(true);
        waitFor(() -> { // the station info arrives on its own thread
            try {
                return isReviewed.getBoolean(reviewed);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        pick(reviewed, R.id.recyclerView, "申通快递");
        // A company cannot be picked until the agreement is read. onAuth opens it from the app's
        // assets.
        assertEquals("请您阅读并同意<<时效和驿站代收协议>>", ShadowToast.getTextOfLatestToast());
        tap(reviewed, "onAuth");
        assertEquals("file:///android_asset/collection_agreement.html", shadowOf(reviewed).getNextStartedActivity().getStringExtra("url"));
        // open throws if the asset is absent, so this checks the page the intent points to exists.
        reviewed.getAssets().open("collection_agreement.html").close();
        pick(reviewed, R.id.recyclerView, "申通快递");
        press((AlertDialog) ShadowDialog.getLatestDialog()); // 开通申通快递代收功能

        // Confirming the company only asks the user to contact customer service. The next step
        // turns it on on the server.
        assertEquals("请联系客服开通代收功能", ShadowToast.getTextOfLatestToast());

        // customer service opens it: the company shows as opened and leads to its page
        server.station.openCollection(PHONE, "1");
        ExpressStationOpeningActivity again = menu(index, "代收管理", ExpressStationOpeningActivity.class);
        pick(again, R.id.recyclerView, "已开通");
        ExpressStationInfoActivity opened = follow(again, ExpressStationInfoActivity.class);
        assertTrue(text(opened, R.id.openStatus).startsWith("申通快递 已开通代收"));
        waitFor(() -> "东华门驿站".equals(text(opened, R.id.stationName)));
    }

    @Test
    public void promotionPageIsSavedWithABrandHoursAndTwoPhotos() throws Exception {
        server.station.addBranding("申通快递", "https://images.example/sto.png");
        JsonObject yto = server.station.addBranding("圆通快递", "https://images.example/yto.png");
        PropagandaActivity page = promotionPage();
        type(page, R.id.stationName, "东华门驿站");
        type(page, R.id.stationContact, "13900000001");
        type(page, R.id.pickUpAddress, "东华门大街1号");
        type(page, R.id.startWorkTime, "08:00");
        type(page, R.id.endWorkTime, "21:30");
        pickBrandAndTwoPhotos(page, 1);
        // Saving with the description empty gives the 请输入 toast and moves focus there. Filling it
        // and saving again succeeds without reopening the page.
        shadowOf(page).clickMenuItem(R.id.save);
        assertEquals("请输入", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.stationDesc).hasFocus());
        type(page, R.id.stationDesc, "代收各家快递"); // corrected without reopening the page
        shadowOf(page).clickMenuItem(R.id.save);
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject stored = server.stores.get(PHONE);
        // The second brand, picked as row 1, is stored by its id.
        assertEquals(yto.get("id").getAsString(), stored.get("branding").getAsString());
        assertEquals("21:30", stored.get("endWorkTime").getAsString());
        String url = stored.getAsJsonArray("imagesList").get(1).getAsJsonObject().get("imageUrl").getAsString();
        // The stored photo address minus its scheme is the key of the uploaded object, so the
        // photo reached storage.
        assertTrue(server.objects.containsKey(url.substring("https://".length())));
        waitFor(() -> "待审核".equals(text(page, R.id.updateInfo)));
    }

    @Test
    public void promotionPageSavedAgainDoesNotUploadItsPhotosAgain() throws Exception {
        server.station.addBranding("申通快递", "https://images.example/sto.png");
        PropagandaActivity page = promotionPage();
        // The four text fields only need some content, so they share one value.
        for (int id : new int[] {R.id.stationName, R.id.stationContact, R.id.pickUpAddress, R.id.stationDesc}) {
            type(page, id, "东华门驿站");
        }
        type(page, R.id.startWorkTime, "08:00");
        type(page, R.id.endWorkTime, "21:30");
        pickBrandAndTwoPhotos(page, 0);
        shadowOf(page).clickMenuItem(R.id.save);
        waitFor(() -> "待审核".equals(text(page, R.id.updateInfo)));
        type(page, R.id.endWorkTime, "22:00"); // saved again with the hours changed only
        shadowOf(page).clickMenuItem(R.id.save);
        waitFor(() -> "22:00".equals(server.stores.get(PHONE).get("endWorkTime").getAsString()));
        // Two objects after two saves: the second save reused the photos already uploaded.
        assertEquals(2, server.objects.size());
    }

    @Test
    public void todaysStatisticsCountTheNoticesAndParcelsOfTheRunByCompany() throws Exception {
        loggedIn();
        // Two parcels with company codes 5 and 1; the first stock-in gets the picked-up status and
        // today's out time.
        parcel("YT1000000001", "5");
        parcel("ST1000000002", "1");
        // the 圆通 parcel was picked up; notices: one sent, one received by voice, one failed by voice
        server.stock.stockIns.get(0).addProperty("packageStatus", 1);
        server.stock.stockIns.get(0).addProperty("outTime", DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // Three sends: status 2 carries a remark, while 6 and 7 carry a callStatus equal to their
        // status. That gives total 3, call total 2, and one each for sent, received, failed and
        // call6.
        for (int status : new int[] {2, 6, 7}) {
            JsonObject sms = new JsonObject();
            sms.addProperty("userPhone", PHONE);
            sms.addProperty("smsStatus", status);
            // Status 2 gets a remark and the call statuses get callStatus, so only two count as
            // calls.
            sms.addProperty(status > 2 ? "callStatus" : "remark", status);
            sms.addProperty("createTime", System.currentTimeMillis());
            server.records.smsSends.add(sms);
        }
        StatisticalTableActivity table = menu(home(), "统计表", StatisticalTableActivity.class);
        // All three counts load from the server, so the wait needs each of them.
        waitFor(() -> "3".equals(text(table, R.id.total)) && "2".equals(text(table, R.id.callTotal))
                && "2".equals(text(table, R.id.in)));
        for (int id : new int[] {R.id.sent, R.id.received, R.id.sendFail, R.id.call6, R.id.out}) {
            assertEquals("1", text(table, id));
        }
        // 申通 is entry 1 of the company list, sent as its code "1"
        tap(table, "onLogisticsCompany");
        // Filtering by company code 1 leaves only its parcel: 1 in and 0 out, since the picked-up
        // parcel has code 5.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> "0".equals(text(table, R.id.out)));
        assertEquals("1", text(table, R.id.in));
    }

    @Test
    public void pushRecordsOpenByTileAndWaybillAndAFailedOneIsCorrected() throws Exception {
        loggedIn();
        parcel("YT1000000001", "5");
        // A parcel without a company fails its push, so it shows only in the failed list.
        parcel("ZT1000000002", null); // no company: its push fails
        AppCompatActivity index = home();
        LogisticsPushRecordActivity in = click(index, R.id.inPushLayout, LogisticsPushRecordActivity.class);
        waitFor(() -> "共 1 条记录".equals(text(in, R.id.total)));
        assertTrue(textIs(row(in, R.id.recyclerView, 0), "YT1000000001"));
        LogisticsPushRecordActivity failed = click(index, R.id.failPushLayout, LogisticsPushRecordActivity.class);
        waitFor(() -> textIs(row(failed, R.id.recyclerView, 0), "ZT1000000002"));
        // all pushes of the day, narrowed by the waybill field
        failed.<Spinner>findViewById(R.id.pushType).setSelection(0);
        type(failed, R.id.billcode, "YT1000000001");
        shadowOf(failed).clickMenuItem(R.id.query);
        waitFor(() -> textIs(row(failed, R.id.recyclerView, 0), "YT1000000001"));
        assertEquals("共 1 条记录", text(failed, R.id.total));

        // the server's message about the failed push leads to the record, corrected and pushed again
        JsonObject push = server.home.pushes().get(1);
        // msgType 5 makes the message's 处理 button open the push record's detail.
        MessagePushDescActivity desc = message(index, 5, push.toString());
        desc.findViewById(R.id.handler).performClick();
        LogisticsPushDetailedActivity detail = follow(desc, LogisticsPushDetailedActivity.class);
        waitForCall("/api/app/logisticsPush/getLogisticsPushRecord");
        // The record loads first. The extra idle lets the screen fill its fields before submit.
        idle(300);
        tap(detail, "onSubmit");
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        tap(detail, "onSelectLogisticsCompany");
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2); // 圆通, code 5
        tap(detail, "onSubmit");
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server's push object is updated in place: company 5 and pushStatus 2. The detail
        // then returns RESULT_OK.
        assertEquals("5", push.get("logisticsCompany").getAsString());
        assertEquals(2, push.get("pushStatus").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
    }

    @Test
    public void rechargeRecordsAndTheBalanceBillListWhatTheServerStored() throws Exception {
        loggedIn();
        // Package 7 with rechargeBalance 100000. The order created next stays unpaid, shown as
        // 待支付.
        server.records.packages.add(new JsonParser().parse(
                "{id:7, packageName:'100元', packageType:0, giftBalance:0, rechargeBalance:100000}").getAsJsonObject());
        RechargeRecord order = new RechargeRecord();
        order.setUserPhone(PHONE);
        order.setPackageId(7L);
        order.setPayType(1L);
        assertTrue(RetrofitManager.create(UserService.class).createRechargeOrder(order).blockingFirst().isSuccess());
        // Two balance entries, newest last. Row 0 shows the refund with 102.5元, which is 100000 +
        // 2500 = 102500 read in thousandths.
        server.station.bill(PHONE, 100000, "客服充值");
        server.station.bill(PHONE, 2500, "短信发送失败返款");

        AppCompatActivity index = home();
        RechargeRecordActivity records = click(tab(index, 3), R.id.rechargeRecord, RechargeRecordActivity.class);
        waitFor(() -> textIs(row(records, R.id.recyclerView, 0), "100元"));
        assertTrue(textIs(row(records, R.id.recyclerView, 0), "待支付"));
        // a refund message's 处理 opens the bill
        MessagePushDescActivity desc = message(index, 9, null);
        desc.findViewById(R.id.handler).performClick();
        BalanceBillActivity bill = follow(desc, BalanceBillActivity.class);
        waitFor(() -> textIs(row(bill, R.id.recyclerView, 0), "短信发送失败返款"));
        assertTrue(textIs(row(bill, R.id.recyclerView, 0), "102.5元"));
        assertTrue(textIs(row(bill, R.id.recyclerView, 1), "客服充值"));
    }

    @Test
    public void theScanLessonRefusesBackUntilItEnds() throws Exception {
        server.station.configs.put("learning.scan.video", "http://video.example/learning-scan.mp4");
        // learningScan 0 makes the stock-in tile open the lesson instead of stock-in. The video
        // path comes from the server config.
        VideoLearningActivity lesson = click(startWith("learningScan", 0), R.id.rukuLayout, VideoLearningActivity.class);
        VideoView video = lesson.findViewById(R.id.videoView);
        waitFor(() -> "http://video.example/learning-scan.mp4".equals(String.valueOf(shadowOf(video).getVideoPath())));
        // Back before the video ends only shows a toast and keeps the lesson open.
        lesson.onBackPressed();
        assertEquals("请观认真观看完再操作入库,谢谢!", ShadowToast.getTextOfLatestToast());
        assertFalse(lesson.isFinishing());

        // Completion is fired by hand. It sets learningScan to 1 on the server and shows the 播放完成
        // dialog, whose button closes the lesson.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        waitForCall("/api/app/user/updateUserAuthority");
        assertEquals(1, server.users.get(PHONE).getAsJsonObject("userAuthority").get("learningScan").getAsInt());
        press(dialog("播放完成"));
        assertTrue(lesson.isFinishing());
    }

    /** The camera's face detection, as the phone's would answer: the number of faces it is set to see. */
    @Implements(FaceDetector.class)
    public static class FaceDetectorDevice {
        /**
         * Static, so each test sets it before a photo is picked, and every detector reads the same
         * value.
         */
        static int faces;

        /**
         * The constructor does nothing, so no real detector is set up.
         */
        @Implementation protected void __constructor__(int width, int height, int maxFaces) {
        }

        /**
         * Reports the set count and leaves the face array untouched.
         */
        @Implementation protected int findFaces(Bitmap bitmap, FaceDetector.Face[] found) {
            return faces;
        }
    }

    @Test
    @Config(shadows = FaceDetectorDevice.class)
    public void aMemberIsAddedWithAFacePhotoOnlyAndListed() throws Exception {
        // createFace 1 opens 会员管理 to this user.
        AppCompatActivity index = startWith("createFace", 1);
        FaceManagerActivity members = menu(index, "会员管理", FaceManagerActivity.class);
        members.findViewById(R.id.add).performClick();
        FaceCreateActivity create = follow(members, FaceCreateActivity.class);
        // no face on the photo: asked to shoot again
        FaceDetectorDevice.faces = 0;
        tap(create, "onSelectImage");
        // Accepts the dialog that onSelectImage shows before the picker opens. The same is done
        // again after the retry prompt.
        press((AlertDialog) ShadowDialog.getLatestDialog());
        answerPicker(create, "nobody.png");
        press(dialog("无法检测人脸特征,请对准收件人重新拍照"));
        FaceDetectorDevice.faces = 1;
        press((AlertDialog) ShadowDialog.getLatestDialog());
        answerPicker(create, "member.png");
        type(create, R.id.phone, "13600000009");
        type(create, R.id.remark, "三楼王女士");
        Field bitmap = FaceCreateActivity.class.getDeclaredField("faceBitmap"); // the photo that passed, checked off the main thread
        bitmap.setAccessible(true);
        waitFor(() -> {
            try {
                return bitmap.get(create) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        tap(create, "onSubmit");
        dialog("会员已经增加成功");
        assertEquals(1, server.station.faces.size());
        String face = server.station.faces.get(0).get("facePath").getAsString();
        // The member's face photo was uploaded: its address minus the scheme is a stored object
        // key.
        assertTrue(server.objects.containsKey(face.substring("https://".length())));
        FaceManagerActivity listed = menu(index, "会员管理", FaceManagerActivity.class);
        waitFor(() -> textIs(row(listed, R.id.recyclerView, 0), "13600000009"));

        // the member's parcels go out, one with a photo of the taker: that one is the member's face pick-up
        for (String billcode : new String[] {"ZT1000000001", "YT1000000002"}) {
            parcel(billcode, "5");
            TabStockOut out = new TabStockOut();
            out.setUserPhone(PHONE);
            out.setBillcode(billcode);
            // Only the waybill starting with YT gets a taker photo, so only it counts as a face
            // pick-up.
            out.setPictureUrl(billcode.startsWith("YT") ? "https://storage.example/taker.jpg" : null);
            assertTrue(RetrofitManager.create(YdhService.class).saveStockOut(out).execute().isSuccessful());
        }
        PackageManagerActivity manager = click(index, R.id.outLayout, PackageManagerActivity.class);
        // Fragment 1 of the package manager holds the outgoing list.
        RecyclerView outs = manager.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> textIs(row(outs, 0), "YT1000000002"));
        // A long click on the out row opens the face pick-up list.
        row(outs, 0).performLongClick();
        FaceOutActivity pickUps = follow(manager, FaceOutActivity.class);
        waitFor(() -> "共 1 条记录".equals(text(pickUps, R.id.total)));
        assertTrue(textIs(row(pickUps, 0, 0), "YT1000000002"));
        tap(pickUps, "onShowImage");
        assertEquals("https://storage.example/taker.jpg", shadowOf(pickUps).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void aMembersRemarkIsUpdatedWithoutANewPhoto() throws Exception {
        AppCompatActivity index = startWith("createFace", 1);
        JsonObject member = new JsonObject(); // a member added earlier, its photo good
        member.addProperty("id", server.nextId());
        member.addProperty("userPhone", PHONE);
        member.addProperty("receiptPhone", "13600000009");
        member.addProperty("facePath", "https://oss-bucket.example/face/1.jpg");
        member.addProperty("faceStatus", 1);
        server.station.faces.add(member);
        FaceManagerActivity members = menu(index, "会员管理", FaceManagerActivity.class);
        waitFor(() -> textIs(row(members, R.id.recyclerView, 0), "13600000009"));
        // Clicking the listed member opens the same create screen in update mode. With only the
        // remark changed, submit keeps the earlier photo.
        row(members, R.id.recyclerView, 0).performClick();
        FaceCreateActivity update = follow(members, FaceCreateActivity.class);
        type(update, R.id.remark, "三楼王女士");
        tap(update, "onSubmit");
        dialog("会员已经更新成功");
        assertEquals("三楼王女士", server.station.faces.get(0).get("remark").getAsString());
    }

    // ---- steps ----

    /** The start logs in a user given this userAuthority flag by the server, and lands on the home screen. */
    private static AppCompatActivity startWith(String flag, int value) throws Exception {
        // The flag is put on the server's user before launch, so the auto-login reads it.
        loggedIn();
        server.users.get(PHONE).getAsJsonObject("userAuthority").addProperty(flag, value);
        Activity start = launch();
        // Waits until the start has moved on, meaning the auto-login finished.
        waitFor(() -> shadowOf(start).getNextStartedActivity() != null);
        return home();
    }

    private static AppCompatActivity tab(AppCompatActivity index, int tab) {
        // Idling after the switch lets the tab's fragment show before it is searched.
        index.<BottomNavigationBar>findViewById(R.id.bottom_navigation_bar).selectTab(tab);
        idle(300);
        return index;
    }

    /** A push message from the server (msgType, data) arrives and is opened from the message tab. */
    private static MessagePushDescActivity message(AppCompatActivity index, int type, String data) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "消息" + type;
        JsonObject extras = new JsonObject();
        extras.addProperty("msgType", type);
        // With data null, Gson's addProperty stores a JSON null.
        extras.addProperty("data", data);
        message.notificationExtras = extras.toString();
        // Delivered straight to the receiver with the home activity as context, then opened from
        // message tab 1. Row 0 is taken as the delivered message.
        new MyReceiver().onNotifyMessageArrived(index, message);
        tab(index, 1);
        RecyclerView messages = shownFragment(index, MessagePushFragment.class).getView().findViewById(R.id.recyclerView);
        waitFor(() -> messages.getAdapter().getItemCount() > 0);
        row(messages, 0).performClick();
        return follow(index, MessagePushDescActivity.class);
    }

    private static void parcel(String billcode, String company) throws Exception {
        ImageParse parcel = new ImageParse();
        parcel.setUserPhone(PHONE);
        parcel.setBillcode(billcode);
        // Every parcel goes to the same receipt phone, the one the member test adds.
        parcel.setReceiptPhone("13600000009");
        parcel.setLogisticsCompany(company);
        assertTrue(RetrofitManager.create(YdhService.class).uploadImageParse(parcel).execute().body().isSuccess());
    }

    /** Row n of the list with this id (0: the screen's only list), laid out; an empty view while there is none. */
    private static View row(Activity activity, int listId, int n) {
        View root = activity.getWindow().getDecorView();
        // listId 0 takes the first RecyclerView found depth-first under the window's decor view.
        return row(listId != 0 ? root.findViewById(listId) : (RecyclerView) first(root, RecyclerView.class), n);
    }

    private static View row(RecyclerView list, int n) {
        // Exact 480x1600 specs bind the visible rows. A row that has no holder yields a blank
        // View, so textIs is false rather than throwing inside a wait.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(n);
        return holder == null ? new View(list.getContext()) : holder.itemView;
    }

    private static void pick(Activity activity, int listId, String label) {
        View[] found = new View[1];
        waitFor(() -> {
            // Scans rows 0 to 19 on every poll and stops at the first row holding the label. Each
            // row call lays the list out again.
            for (int i = 0; i < 20 && found[0] == null; i++) {
                found[0] = textIs(row(activity, listId, i), label) ? row(activity, listId, i) : null;
            }
            return found[0] != null;
        });
        found[0].performClick();
        idle(100);
    }

    private static boolean textIs(View view, String text) {
        return first(view, TextView.class, text) != null;
    }

    private static View first(View view, Class<? extends View> type, String... text) {
        // The text is optional. When given, a view of the requested type is cast to TextView to
        // compare it.
        if (type.isInstance(view) && (text.length == 0 || text[0].equals(((TextView) view).getText().toString()))) {
            return view;
        }
        // Depth-first, children in order. The first match wins and null means none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens 门店宣传 for a user allowed it, once the page has loaded its store. */
    private static PropagandaActivity promotionPage() throws Exception {
        PropagandaActivity page = menu(startWith("weixinPropaganda", 1), "门店宣传", PropagandaActivity.class);
        // The page counts as loaded once its info line shows this text.
        waitFor(() -> "门店宣传用于微信公众号用户查看驿站相关信息".equals(text(page, R.id.updateInfo)));
        return page;
    }

    /** Picks the brand in row n of the brand dialog, then two shop photos in the picker. */
    private static void pickBrandAndTwoPhotos(PropagandaActivity page, int n) throws Exception {
        // Row 0 of the brand list opens the brand dialog. Item n is chosen and confirmed, then row
        // 0 of the photo list opens the picker.
        row(page, R.id.brandingRecyclerView, 0).performClick();
        AlertDialog brands = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(brands).clickOnItem(n);
        press(brands);
        row(page, R.id.imageRecyclerView, 0).performClick();
        answerPicker(page, "shop1.png", "shop2.png");
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
    }

    /** Waits for a shown dialog whose title or message holds this text. */
    private static AlertDialog dialog(String text) {
        AlertDialog[] found = new AlertDialog[1];
        waitFor(() -> {
            // Checks every shown dialog on each poll, and a later match replaces an earlier one.
            // Title and message are joined with | so text in either matches; a missing title
            // becomes "null".
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && d instanceof AlertDialog && (shadowOf((AlertDialog) d).getTitle() + "|"
                        + shadowOf((AlertDialog) d).getMessage()).contains(text)) {
                    found[0] = (AlertDialog) d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Answers the image picker the activity opened with small PNGs, as a camera or the gallery leaves them. */
    private static void answerPicker(Activity activity, String... names) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // The screen must have opened a GET_CONTENT picker. Its request is answered with the paths
        // under select_result.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            File file = new File(activity.getCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                // An 8x8 ARGB PNG per name is enough to stand as a picked photo.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getAbsolutePath());
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}
