/*
 * A broadcast receiver whose onReceive handler takes no action for any intent delivered to it.
 */
package com.example.zhangdong.nydh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
