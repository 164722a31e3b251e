/*
 * Hosts the app's main screen: a four-tab bottom navigation bar whose selected position picks one
 * of four fragments. The fragments stay alive and are shown or hidden in a single container. When
 * the Activity resumes, it sends a set of Rx network requests keyed by the saved user phone and
 * pushes the results into the post-station fragment and the tab badges. A push broadcast receiver
 * and a local message DAO keep the unread-message badge current. The receiver is registered in
 * onCreate and unregistered in onDestroy, and the Activity also handles startup permissions and a
 * double-press back exit.
 */
package com.example.zhangdong.nydh;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.MyApplication;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.activity.LoginActivity;
import com.example.zhangdong.nydh.xxx.network.bean.AppRollingAd;
import com.example.zhangdong.nydh.xxx.network.bean.DateCondition;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptRecord;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSendStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.StockInStatistics;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsult;
import com.example.zhangdong.nydh.xxx.network.main.MessagePushFragment;
import com.example.zhangdong.nydh.xxx.network.main.PostStationFragment;
import com.example.zhangdong.nydh.xxx.network.main.RechargeFragment;
import com.example.zhangdong.nydh.xxx.network.push.PushBroadcastReceiver;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao;
import com.example.zhangdong.nydh.xxx.network.util.ActionBarUtil;
import com.example.zhangdong.nydh.xxx.network.util.AppUpdateUtils;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.google.zxing.client.android.util.EasyPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class Index extends AppCompatActivity implements BottomNavigationBar.OnTabSelectedListener, EasyPermission.PermissionCallback {
    BottomNavigationBar mBottomNavigationBar;

    /**
     * Built in initBadge but never attached to a navigation item; the visible badges are
     * messageBadge and postStationBadge.
     */
    private TextBadgeItem badgeItem;
    private MessagePushFragment messagePushFragment;
    private PostStationFragment postStationFragment;
    private RechargeFragment rechargeFragment;
    private CzFragment czFragment;
    private WdFragment wdFragment;
    private Fragment currentFragment;
    private YdhService ydhService;
    private UserService userService;
    private MessagePushDao messagePushDao;

    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always just shows the hint.
     */
    private long exitTime = 0;
    /**
     * Filled from SharedPreferences in onCreate. Every request below and the local unread query
     * use it as the user key, so requests made before it is read would send an empty phone.
     */
    private String phone = ""; //用户手机号

    /**
     * Registered in onCreate and unregistered in onDestroy. Each push broadcast refreshes the
     * unread badge and the message fragment's own list; any exception thrown while doing so is
     * swallowed.
     */
    private PushBroadcastReceiver registerReceiver = new PushBroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                Log.i("push", "收到推送内部广播");
                loadMessage();
                messagePushFragment.loadMessage();
            } catch (Exception e) {

            }
        }
    };

    /**
     * Attached to the "消息" item; loadMessage sets its text from the local unread count.
     */
    private TextBadgeItem messageBadge = new TextBadgeItem();
    /**
     * Attached to the "驿站" item; only updateBadge with tab 0 changes it.
     */
    private TextBadgeItem postStationBadge = new TextBadgeItem();

    /**
     * Index in this list must match the navigation item order (0 驿站, 1 消息, 2 充值, 3 我的), because
     * onTabSelected looks up fragments by the bar position.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_index);
        // The DAO is obtained first because the push receiver and onResume both call loadMessage,
        // which queries it.
        messagePushDao = MyDatabase.getAppDatabase(this).messagePushDao();

        ydhService = RetrofitManager.create(YdhService.class);
        userService = RetrofitManager.create(UserService.class);
        // Fragments are created and the first one is committed before the bar is built. This fills
        // fragmentList and currentFragment before any tab callback can read them.
        initBadge();
        setDefaultFragment();
        InitNavigationBar();
        initPermission();

        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        phone = sharedPreferences.getString("names", "");

        // Push registration uses the stored phone; an absent preference gives an empty string
        // here.
        MyApplication.getMyApplication().initUserPush(phone);

        //注册广播
        IntentFilter intentFilter = new IntentFilter(PushBroadcastReceiver.ACTION);
        this.registerReceiver(registerReceiver, intentFilter);

        Intent intent = getIntent();
        // 100 is the "no tab requested" value. For example, an Intent with tab=1 opens the message
        // tab, while an Intent without the extra leaves the bar at position 0.
        int tab = intent.getIntExtra("tab", 100);

        if (tab != 100){
            // Runs after InitNavigationBar, so mBottomNavigationBar is already non-null here.
            mBottomNavigationBar.selectTab(tab);
        }
    }

    /**
     * 设置选中的tab
     * @param index
     */
    public void setTab(int index){
        // Selecting through the bar, rather than calling switchContent directly, keeps the
        // highlighted item, the fragment and the status bar color in step via onTabSelected.
        mBottomNavigationBar.selectTab(index);
    }

    private void initPermission() {
        final String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE,
        };
        // The explanation dialog appears only when at least one listed permission is missing.
        // Choosing "取消" closes it without requesting anything, so the app continues without those
        // permissions until the next launch.
        if(!EasyPermission.hasPermissions(Index.this, permissions)){
            new AlertDialog.Builder(Index.this)
                    .setMessage("本应用需要读取您的设备信息(IMEI/DevicesId) 及定位信息 、用于精准查询所在区域所属于客服及精准推送面单里识别消息, 以及读取(蓝牙/WIFI) MAC地址用于手机APP与打印机建立连接并打印取货码标签, 及文件存储读写权限用于存储相机扫描的面单图片, 请您同意授权!")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // Request code 123 is the code the system result will carry back
                            // through onRequestPermissionsResult.
                            EasyPermission.with(Index.this)
                                    .permissions(permissions)
                                    .addRequestCode(123)
                                    .rationale(
                                            "本应用需要读取您的设备信息(IMEI/DevicesId) 及定位信息 、用于精准查询所在区域所属于客服及精准推送面单里识别消息, 以及读取(蓝牙/WIFI) MAC地址用于手机APP与打印机建立连接并打印取货码标签, 及文件存储读写权限用于存储相机扫描的面单图片, 请您同意授权!"
                                    )
                                    .request();

                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setCancelable(false)
                    .show().setCanceledOnTouchOutside(false);
        }
    }

    private void InitNavigationBar() {
        mBottomNavigationBar = (BottomNavigationBar)findViewById(R.id.bottom_navigation_bar);
        mBottomNavigationBar.setTabSelectedListener(this);
        mBottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // Fixed mode with a static white background; unselected items use the grey #8e8e8e.
        mBottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC)
                .setInActiveColor("#8e8e8e");
        mBottomNavigationBar.setBarBackgroundColor("#FFFFFF");
        // The add order defines the positions 0 to 2; "我的" is appended as position 3 on the next
        // statement.
        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.ic_menu_post_station, "驿站").setBadgeItem(postStationBadge))
                .addItem(new BottomNavigationItem(R.drawable.xxl, "消息").setBadgeItem(messageBadge))
                .addItem(new BottomNavigationItem(R.drawable.czl, "充值"));

        mBottomNavigationBar.addItem(new BottomNavigationItem(R.drawable.wdl, "我的"));
        // initialise() must come after all addItem calls. Position 0 is the default, matching the
        // fragment committed in setDefaultFragment.
        mBottomNavigationBar.setFirstSelectedPosition(0).initialise();
    }

    public void initBadge(){
        badgeItem = new TextBadgeItem()
                .setBorderWidth(2)//Badge的Border(边界)宽度
                .setBorderColor("#ff0000")//Badge的Border颜色
                .setBackgroundColor("#ff0000")//Badge背景颜色
                .setGravity(Gravity.TOP | Gravity.RIGHT)//Badge位置
                .setText("2")//Badge的Text
                .setTextColor("#ffffff")//Badge Text的颜色
                .setAnimationDuration(2000)//Badge消失或出现的动画时间
                .setHideOnSelect(true);//当选中状态时消失，非选中状态显示
    }

    private void setDefaultFragment() {//配合布局中的fragmentlayout
        messagePushFragment = new MessagePushFragment();
        postStationFragment = new PostStationFragment();
        rechargeFragment = new RechargeFragment();
        wdFragment = new WdFragment();
        fragmentList.add(postStationFragment);
        fragmentList.add(messagePushFragment);
        fragmentList.add(rechargeFragment);
        fragmentList.add(wdFragment);
        // currentFragment must point at the fragment actually in the container, since
        // switchContent hides it before showing the next one.
        currentFragment = postStationFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.fragment_container, postStationFragment).commit();
        // Sets the post-station status bar color to match the initial tab, mirroring the position
        // 0 branch of onTabSelected.
        ActionBarUtil.setStatusBarColor(this, R.color.title_post_station);
    }

    /**
     * 切换显示的Fragment
     * @param targetFragment
     */
    public void switchContent(Fragment targetFragment){
        // Reselecting the visible fragment is a no-op. Otherwise the current fragment is hidden,
        // not removed, so each fragment keeps its views and state. A target fragment is added on
        // its first visit and only shown on later visits.
        if (currentFragment != targetFragment) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (!targetFragment.isAdded()) {//如果没有被add
                transaction.hide(currentFragment).add(R.id.fragment_container, targetFragment);
                // The commit tolerates state loss, so a switch that happens after
                // onSaveInstanceState does not throw.
                transaction.commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(targetFragment).commitAllowingStateLoss();
            }
            currentFragment = targetFragment;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        System.out.println("调用 onSaveInstanceState");
    }

    @Override
    public void onTabSelected(int position) {
        Log.d("onTabSelected", "onTabSelected: " + position);
        // The position goes straight into fragmentList.get, so the bar must never report a
        // position outside 0 to 3.
        switchContent(fragmentList.get(position));
        // Only the post-station tab uses its own status bar color; every other tab shares
        // R.color.title.
        if (position == 0){
            ActionBarUtil.setStatusBarColor(this, R.color.title_post_station);
        }else{
            ActionBarUtil.setStatusBarColor(this, R.color.title);
        }
    }

    @Override
    public void onTabUnselected(int position) {
        Log.d("onTabUnselected", "onTabUnselected: " + position);
    }

    @Override
    public void onTabReselected(int position) {
        Log.d("onTabReselected", "onTabReselected: " + position);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            // Returning false after exit() means the back key never reaches the default handler,
            // so back never closes the Activity on the first press.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    //退出方法
    public void exit() {
        // The second press must come within 2000 ms to exit. For example, a press at 5000 ms with
        // exitTime 0 shows the hint and stores 5000; a press at 6500 ms gives a gap of 1500 ms,
        // which is 2000 or less, so the Activity finishes and the process exits.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result to EasyPermission together with this Activity, which implements
        // the PermissionCallback methods below.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        // If the user denies, the app returns to the login screen and closes this one.
        MyToast.showToastLong(this, "应用未获取授权,无法正常使用,请重新登录!");

        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Time of the last network refresh in onResume. It starts at 0, so the first resume always
     * refreshes.
     */
    long updateTime = 0;
    /**
     * These two flags make the ad list and the urgent notice load only until they succeed, instead
     * of on every refresh.
     */
    private boolean adIsLoad = false;
    private boolean noticeIsLoad = false;

    @Override
    protected void onResume() {
        super.onResume();
        
        long currentTimeMillis = System.currentTimeMillis();
        //大于10秒才刷新
        if (currentTimeMillis - updateTime > 10000){
            updateTime = currentTimeMillis;

            //版本更新
            AppUpdateUtils appUpdateUtils = new AppUpdateUtils();
            appUpdateUtils.autoUpdate(Index.this); //检查版本更新

            loadAd();
            loadIntercept();
            loadStockInStatistics();
            loadNotificationStatistics();
            loadPushStatistics();
            loadNotReadCount();
        }
        // Outside the throttle because it reads only the local database, so the message badge is
        // recomputed on every resume.
        loadMessage();
    }

    private void loadAd(){
        if (noticeIsLoad == false){
            ydhService.queryNotice().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<AppRollingAd>(this, false){
                        @Override
                        public void onSuccess(ResponseInfo<AppRollingAd> response) {
                            AppRollingAd data = response.getData();
                            // The notice text is always passed to the fragment. noticeIsLoad is
                            // set only for level 1, so lower-level notices are fetched again on
                            // every refresh.
                            postStationFragment.setNotice(data.getContent());
                            // A null level is checked before unboxing; only level 1 triggers the
                            // dialog.
                            if (data.getNoticeLevel() != null && data.getNoticeLevel().longValue() == 1){
                                noticeIsLoad = true;
                                showNotice(data);
                            }
                        }
                    });
        }

        if (adIsLoad == false){
            ydhService.queryAdList().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<List<AppRollingAd>>(this, false) {
                        @Override
                        public void onSuccess(ResponseInfo<List<AppRollingAd>> response) {
                            List<AppRollingAd> data = response.getData();
                            // adIsLoad stays false on a null or empty list, so the next refresh
                            // fetches the list again.
                            if (data != null && data.size() > 0){
                                postStationFragment.setAdImage(data);
                                adIsLoad = true;
                            }
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                        }
                    });
        }
    }

    public void loadIntercept(){
        InterceptRecord interceptRecord = new InterceptRecord();
        interceptRecord.setUserPhone(phone);
        ydhService.getInterceptRecordNoReadCount(interceptRecord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Integer>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<Integer> response) {
                        Integer data = response.getData();
                        // A missing count is treated as 0, so the fragment and badge never receive
                        // null.
                        if (data == null){ data = 0; }
                        postStationFragment.setInterceptNumber(data);
                        updateBadge(0, data);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // On a request failure the post-station badge is hidden (number 0), while
                        // the fragment keeps its last intercept number.
                        updateBadge(0, 0);
                    }
                });
    }

    /**
     * 加载通知统计
     */
    private void loadNotificationStatistics(){
        StockInCondition stockInCondition = new StockInCondition();
        stockInCondition.setUserPhone(phone);
        DateCondition dateCondition = new DateCondition();
        // The range spans the whole current day, from "yyyy-MM-dd 00:00:00" to "yyyy-MM-dd
        // 23:59:59" in the device's current date. The date is read twice, so a call made just at
        // midnight could get different days for the start and end.
        dateCondition.setStartTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd") + " 00:00:00");
        dateCondition.setEndTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd") + " 23:59:59");
        stockInCondition.setParams(dateCondition);
        ydhService.notificationStatistics(stockInCondition).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<SmsSendStatistics>>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<SmsSendStatistics>> response) {
                        // Whatever the server returns, null included, is passed to the fragment
                        // unchanged.
                        postStationFragment.setNotificationStatistics(response.getData());
                    }
                });
    }

    private void loadPushStatistics(){
        LogisticsPushRecord logisticsPushRecord = new LogisticsPushRecord();
        logisticsPushRecord.setUserPhone(phone);
        ydhService.statisticsLogisticsPushRecord(logisticsPushRecord).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<LogisticsStatistics>>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<LogisticsStatistics>> response) {
                        postStationFragment.setLogisticsStatistics(response.getData());
                    }
                });

    }

    public void loadNotReadCount(){
        WeixinConsult weixinConsult = new WeixinConsult();
        weixinConsult.setStationUserPhone(phone);
        userService.getNotReadCount(weixinConsult).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Integer>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<Integer> response) {
                        Integer data = response.getData();
                        // Unlike loadIntercept, a null count is passed through as is.
                        postStationFragment.setNotReadCount(data);
                    }
                });
    }

    private void loadStockInStatistics(){
        StockInCondition stockInCondition = new StockInCondition();
        stockInCondition.setUserPhone(phone);
        DateCondition dateCondition = new DateCondition();
        dateCondition.setStartTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd") + " 00:00:00");
        dateCondition.setEndTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd") + " 23:59:59");
        stockInCondition.setParams(dateCondition);
        ydhService.stockInStatistics(stockInCondition).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<StockInStatistics>>(this, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<StockInStatistics>> response) {
                        postStationFragment.setStockInStatistics(response.getData());
                    }
                });
    }

    private void showNotice(final AppRollingAd ad){
        // Skips the dialog when this notice id was already confirmed. This compares against the
        // stored id, so only the most recent confirmed notice is remembered.
        if (DataSaveUtil.getInstance().getNoticeId() == ad.getId().longValue()){
            return;
        }
        new androidx.appcompat.app.AlertDialog.Builder(this).setTitle("紧急通知")
                .setIcon(R.drawable.ic_alert)
                .setMessage(ad.getContent())
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is saved only when "确定" is pressed. The dialog cannot be
                        // cancelled, so confirming is the only way to close it.
                        DataSaveUtil.getInstance().saveNoticeId(ad.getId());
                    }
                }).setCancelable(false).show().setCanceledOnTouchOutside(false);
    }

    private void loadMessage(){
        // Runs the DAO query directly on the calling thread, which is the main thread in all three
        // callers here.
        int count = messagePushDao.queryNotReadMessage(phone);
        if (count > 0){
            // For example, a count of 3 shows "3". A count of 0 hides the badge instead of showing
            // "0".
            messageBadge.setText("" + count);
            messageBadge.show();
        }else{
            messageBadge.hide();
        }
    }

    /**
     * 更新未读标志
     * @param tab
     * @param number
     */
    public void updateBadge(int tab, int number){
        // Only tab 0 has a badge handled here; calls for any other tab change nothing. The text is
        // set even when the number is 0, but then the badge is hidden.
        if (tab == 0){
            postStationBadge.setText(number + "");
            if (number > 0){
                postStationBadge.show();
            }else{
                postStationBadge.hide();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Uses the same 100 "no tab" value as onCreate, so a reused instance can be moved to a tab
        // by a new Intent.
        int tab = intent.getIntExtra("tab", 100);
        if (tab != 100){
            mBottomNavigationBar.selectTab(tab);
        }

        // Refreshes the unread badge, since the new Intent may follow new messages.
        loadMessage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销广播
        unregisterReceiver(registerReceiver);
    }
}
