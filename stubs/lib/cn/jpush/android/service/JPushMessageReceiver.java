/*
 * Plain stand-in for the JPush client SDK (cn.jpush.android), written for this app.
 * Members: onAliasOperatorResult, onTagOperatorResult, onNotifyMessageOpened, onNotifyMessageArrived.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

/**
 * Receives push events. With no push service no broadcast comes; the callbacks are what a push
 * would call (tests call them directly).
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /**
     * Empty, so no broadcast reaches the callbacks below; the SDK's receiver parses each push
     * intent and calls the matching callback.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }
}
