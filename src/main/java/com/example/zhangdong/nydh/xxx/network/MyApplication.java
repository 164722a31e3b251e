/*
 * Application subclass that publishes itself as a static singleton, installs multidex, registers a
 * crash handler and starts the push and speech SDKs only when the stored start agreement is true.
 * It also offers helpers for the network layer: a connectivity check and a dialog that points the
 * user to wireless settings, both called from BaseSubscribe.onSubscribe. A further call binds a
 * push alias to a user name.
 */
package com.example.zhangdong.nydh.xxx.network;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.WindowManager;

import androidx.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.example.zhangdong.nydh.xxx.network.base.CrashHandler;
import com.example.zhangdong.nydh.xxx.network.push.TagAliasOperatorHelper;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.zxing.client.android.R;
import com.iflytek.cloud.SpeechUtility;

public class MyApplication extends Application {
    //单例
    private static MyApplication myApplication;

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first because helpers such as SharedPreHelper reach the application through
        // getMyApplication(), which returns null until this line runs.
        myApplication = this;
        initCrachLog();
        if(DataSaveUtil.getInstance().isStartAgree()){
            initSdk();
        }
    }

    /**
     * Static and reading the stored instance, so it only works after onCreate has assigned
     * myApplication; onCreate itself calls it only when isStartAgree() is true.
     */
    public static void initSdk(){
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(myApplication);
        //初始化讯飞语音
        SpeechUtility.createUtility(myApplication, "appid=YOUR_IFLYTEK_APPID");
    }

    public void initUserPush(String userName){
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = userName;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }

    /**
     * 初始化日志
     */
    private void initCrachLog(){
        CrashHandler crashHandler = CrashHandler.getInstance();
        // 注册crashHandler
        crashHandler.init(getApplicationContext());
    }
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
        // True only when an active network exists, is available and is connected; a null active
        // network yields false.
        return (activeInfo != null && activeInfo.isAvailable()) ? activeInfo.isConnected() : false;
    }

    public void tipsOnNetwork(final Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle("无网络连接")
                .setMessage("是否现在设置网络")
                .setIcon(R.drawable.ic_alert)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
                        context.startActivity(intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setCancelable(false)
                .create();
        // A context that is not an Activity has no window of its own to host the dialog, so the
        // dialog's window is set to a system alert type instead.
        if (!(context instanceof Activity)) {
            alertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
}
