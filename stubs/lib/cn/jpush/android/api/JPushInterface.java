/*
 * Plain stand-in for the JPush client SDK (cn.jpush.android), written for this app: there is no push
 * service here, so nothing is registered and no message arrives.
 * Members: setDebugMode(boolean), init(Context), setAlias(Context, int, String) (for the app's alias helper).
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPush";
    private static boolean debug;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    public static void init(Context context) {
        // Only logs; the SDK's init starts the push service and registers the device.
        if (debug) Log.d(TAG, "init (no push service)");
    }

    /** Asks for an alias; with no push service no result comes back. */
    public static void setAlias(Context context, int sequence, String alias) {
        if (debug) Log.d(TAG, "setAlias " + sequence + " " + alias + " (no push service)");
    }
}
