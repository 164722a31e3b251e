package com.example.zhangdong.nydh.xxx.network.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.Set;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名/标签操作助手：按序号记下每次操作，结果由 MyReceiver 转回这里；
 * 超时或服务忙时在有网络的情况下延迟重试。
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "jpush";

    /** 操作：设置（覆盖），唯一支持的操作 */
    private static final int ACTION_SET = 2;

    /** 结果码：成功 */
    private static final int CODE_SUCCESS = 0;
    /** 结果码：超时 */
    private static final int CODE_TIMEOUT = 6002;
    /** 结果码：操作过于频繁 */
    private static final int CODE_BUSY = 6014;
    /** 重试间隔 */
    private static final long RETRY_DELAY = 60 * 1000L;

    private static TagAliasOperatorHelper instance;

    /** 序号 -> 未完成的操作 */
    private final SparseArray<TagAliasBean> actionCache = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * 执行一次别名/标签操作；sequence 用来在回调里找回这次操作
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null) {
            Log.w(TAG, "handleAction: 参数为空");
            return;
        }
        if (!tagAliasBean.isAliasAction) {
            // 推送服务只提供别名设置，标签操作不执行
            Log.w(TAG, "不支持的标签操作: " + tagAliasBean);
            return;
        }
        if (tagAliasBean.action != ACTION_SET) {
            Log.w(TAG, "不支持的别名操作: " + tagAliasBean);
            return;
        }
        if (tagAliasBean.alias == null || tagAliasBean.alias.length() == 0) {
            Log.w(TAG, "别名为空: " + tagAliasBean);
            return;
        }
        synchronized (actionCache) {
            actionCache.put(sequence, tagAliasBean);
        }
        JPushInterface.setAlias(context.getApplicationContext(), sequence, tagAliasBean.alias);
    }

    /**
     * 别名操作结果（MyReceiver.onAliasOperatorResult 转来）
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage, "别名");
    }

    /**
     * 标签操作结果（MyReceiver.onTagOperatorResult 转来）
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(context, jPushMessage, "标签");
    }

    private void onResult(Context context, JPushMessage jPushMessage, String what) {
        if (jPushMessage == null) {
            return;
        }
        int sequence = jPushMessage.getSequence();
        TagAliasBean bean;
        synchronized (actionCache) {
            bean = actionCache.get(sequence);
        }
        if (bean == null) {
            Log.w(TAG, what + "操作结果找不到对应的操作, sequence=" + sequence);
            return;
        }
        int errorCode = jPushMessage.getErrorCode();
        if (errorCode == CODE_SUCCESS) {
            Log.i(TAG, what + "操作成功: " + bean);
            removeAction(sequence);
            return;
        }
        Log.e(TAG, what + "操作失败, errorCode=" + errorCode + ": " + bean);
        if (!retryLater(context, sequence, bean, errorCode)) {
            removeAction(sequence);
        }
    }

    private void removeAction(int sequence) {
        synchronized (actionCache) {
            actionCache.remove(sequence);
        }
    }

    /**
     * 超时或过于频繁且有网络时，过一段时间用同一序号再做一次
     */
    private boolean retryLater(Context context, final int sequence, final TagAliasBean bean, int errorCode) {
        if (context == null || (errorCode != CODE_TIMEOUT && errorCode != CODE_BUSY) || !isConnected(context)) {
            return false;
        }
        final Context appContext = context.getApplicationContext();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handleAction(appContext, sequence, bean);
            }
        }, RETRY_DELAY);
        return true;
    }

    private static boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 一次别名/标签操作
     */
    public static class TagAliasBean {
        /** 2 = 设置 */
        public int action;
        public Set<String> tags;
        public String alias;
        /** true：别名操作；false：标签操作 */
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias=" + alias + ", tags=" + tags
                    + ", isAliasAction=" + isAliasAction + "}";
        }
    }
}
