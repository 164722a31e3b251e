/*
 * Plain stand-in for the JPush client SDK (cn.jpush.android), written for this app.
 * Members: the Service the app's JpushService extends (it does nothing here).
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
