/*
 * Receives JPush callbacks. Results of alias and tag operations are logged and passed on to
 * TagAliasOperatorHelper. Opening a notification starts the app's Index activity on tab 1. An
 * arriving notification is saved as an unread MessagePush for the stored user, then announced by a
 * broadcast that carries its message type.
 */
package com.example.zhangdong.nydh.xxx.network.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao;

import java.util.Date;

import org.json.JSONObject;

public class MyReceiver extends JPushMessageReceiver {

    /**
     * Reassigned from the database each time a notification arrives.
     */
    private MessagePushDao messagePushDao;

    //alias别名的增删查改操作会在此方法中回调结果。
    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        Log.i("jpush","别名设置: " + jPushMessage.getAlias());
        Log.i("jpush",jPushMessage.toString());
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
    }

    //tag增删查改的操作会在此方法中回调结果。
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        Log.i("jpush","标签设置: " + jPushMessage.getTags());
        Log.i("jpush",jPushMessage.toString());
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.i("jpush", "点击了通知");
        Intent intent = new Intent();
        // The target activity is named by a string, and FLAG_ACTIVITY_NEW_TASK is needed because a
        // receiver's context is not an activity.
        intent.setClassName(context, "com.example.zhangdong.nydh.Index");
        intent.putExtra("tab", 1);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        super.onNotifyMessageArrived(context, notificationMessage);
        Log.i("jpush","收到通知");
        Log.i("jpush",notificationMessage.toString());

        MessagePush messagePush = new MessagePush();
        messagePush.setTitle(notificationMessage.notificationTitle);
        messagePush.setContent(notificationMessage.notificationContent);
        // The owner is read from the "user" preferences under "names" and is empty if nothing is
        // saved there.
        messagePush.setUserPhone(context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", ""));
        // Without extras the type stays the 广播通知 type. With extras but no msgType key it becomes
        // 1. If the extras are not valid JSON, the constructor throws before msgType changes, so
        // the default stays.
        long msgType = MessagePush.MessageType.广播通知.getType();
        try {
            if (notificationMessage.notificationExtras != null) {
                JSONObject jsonExtra = new JSONObject(notificationMessage.notificationExtras);
                msgType = jsonExtra.optInt("msgType", 1);
                messagePush.setExtraData(jsonExtra.optString("data"));
            }
        } catch (Exception e) {
            Log.i("jpush", "消息解析异常", e);
        }
        messagePush.setMessageType(msgType);
        messagePush.setReadStatus(0L);
        messagePush.setCreateTime(new Date());

        // The row is inserted before the broadcast is sent, so anything listening for ACTION can
        // read it back.
        messagePushDao = MyDatabase.getAppDatabase(context).messagePushDao();
        messagePushDao.insertObj(messagePush);

        Intent intent = new Intent(PushBroadcastReceiver.ACTION);
        // msgType is put as a long extra, so receivers must read it with getLongExtra.
        intent.putExtra("msgType", msgType);
        context.sendBroadcast(intent);
    }
}
