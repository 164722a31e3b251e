/*
 * Tracks JPush alias requests by sequence number. handleAction records the request and starts
 * setAlias. When MyReceiver forwards the result, onResult looks the request up, drops it, and logs
 * either success or the error code.
 */
package com.example.zhangdong.nydh.xxx.network.push;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

/**
 * 极光推送别名操作助手：按序号记下每次操作，结果由 MyReceiver 转回这里并记入日志。
 */
public class TagAliasOperatorHelper {

    private static final String TAG = "jpush";

    /** 结果码：成功 */
    private static final int CODE_SUCCESS = 0;

    /**
     * Created lazily under the class lock in getInstance, so all callers share one table of
     * pending requests.
     */
    private static TagAliasOperatorHelper instance;

    /** 序号 -> 未完成的操作 */
    private final SparseArray<TagAliasBean> actionCache = new SparseArray<>();

    private TagAliasOperatorHelper() {
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * 设置别名；sequence 用来在回调里找回这次操作
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // SparseArray is not thread-safe, so every access locks this same array.
        synchronized (actionCache) {
            // Stored before setAlias so that the result finds its entry however quickly it
            // arrives. Reusing a sequence that is still pending replaces the earlier entry.
            actionCache.put(sequence, tagAliasBean);
        }
        // Uses the application context so the SDK holds no reference to a short-lived Activity.
        JPushInterface.setAlias(context.getApplicationContext(), sequence, tagAliasBean.alias);
    }

    /**
     * 别名操作结果（MyReceiver.onAliasOperatorResult 转来）
     */
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(jPushMessage, "别名");
    }

    /**
     * 标签操作结果（MyReceiver.onTagOperatorResult 转来）
     */
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        onResult(jPushMessage, "标签");
    }

    private void onResult(JPushMessage jPushMessage, String what) {
        int sequence = jPushMessage.getSequence();
        TagAliasBean bean;
        synchronized (actionCache) {
            // An unknown or already handled sequence gives null, which is then logged as "null".
            bean = actionCache.get(sequence);
            actionCache.remove(sequence);
        }
        int errorCode = jPushMessage.getErrorCode();
        if (errorCode == CODE_SUCCESS) {
            Log.i(TAG, what + "操作成功: " + bean);
        } else {
            Log.e(TAG, what + "操作失败, errorCode=" + errorCode + ": " + bean);
        }
    }

    /**
     * 一次别名操作
     */
    public static class TagAliasBean {
        /** 2 = 设置 */
        public int action;
        /**
         * alias is the only field handleAction passes to the SDK; action and isAliasAction appear
         * only in the log text.
         */
        public String alias;
        /** true：别名操作 */
        public boolean isAliasAction;

        @Override
        public String toString() {
            return "TagAliasBean{action=" + action + ", alias=" + alias + ", isAliasAction=" + isAliasAction + "}";
        }
    }
}
