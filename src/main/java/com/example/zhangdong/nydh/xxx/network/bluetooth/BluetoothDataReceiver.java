/*
 * Turns connection broadcasts into Handler messages, so the screen's Handler receives them on its
 * own thread. It must be registered for ACTION, since that is the action its senders use.
 */
package com.example.zhangdong.nydh.xxx.network.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

/**
 * 蓝牙连接状态广播接收器：把 ConnectService 发出的 "status"（CONNECT_* 代码）和 "data"
 * 转成一条 Handler 消息（what = status，obj = data）。
 */
public class BluetoothDataReceiver extends BroadcastReceiver {

    /**
     * 广播 action，即本类的全名
     */
    public static final String ACTION = BluetoothDataReceiver.class.getName();

    /**
     * Final and supplied at construction; messages go to whatever Looper this Handler is bound to.
     */
    private final Handler handler;

    public BluetoothDataReceiver(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 没有 status 时为 -1，不对应任何 CONNECT_* 代码，处理方会忽略
        handler.obtainMessage(intent.getIntExtra("status", -1), intent.getStringExtra("data")).sendToTarget();
    }
}
