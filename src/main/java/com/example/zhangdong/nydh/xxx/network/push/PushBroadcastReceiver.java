/*
 * Supplies ACTION, the class's fully qualified name, which MyReceiver uses as the broadcast action
 * after storing each arrived notification.
 */
package com.example.zhangdong.nydh.xxx.network.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushBroadcastReceiver extends BroadcastReceiver {

    public static final String ACTION = PushBroadcastReceiver.class.getName();

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
