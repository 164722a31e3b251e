/*
 * Produces a device identifier for the server from the first non-empty source: the telephony
 * device id, then the ANDROID_ID setting, then a random id kept in private preferences. Each
 * source is guarded, so a thrown exception or an empty answer falls through to the next one. The
 * stored id makes the last fallback give the same value on later calls.
 */
package com.google.zxing.client.android.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.UUID;

/**
 * 设备相关工具
 */
public class Utils {

    private static final String PREFS_NAME = "deviceInfo";
    private static final String KEY_DEVICE_ID = "deviceId";

    /**
     * 设备号，作为 imei 发给服务端
     * <p>
     * The IMEI where the system still gives it (before Android 10, with READ_PHONE_STATE), else
     * the ANDROID_ID, else a random id made once and kept in the "deviceInfo" preferences. It
     * never returns null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDevicesId(Context context) {
        String id = null;
        // From Android 10 (Q) on, ordinary apps can no longer read the device id. So this path
        // runs only below that level, and only with the phone-state permission granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null) {
                    id = tm.getDeviceId();
                }
            } catch (Exception ignored) {
                // fall through to the next source
            }
        }
        // isEmpty is true for both null and "", so an empty device id also moves on to ANDROID_ID.
        if (TextUtils.isEmpty(id)) {
            try {
                id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
                id = null;
            }
        }
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            // A previously stored id wins over making a new one, which keeps the value stable
            // across calls and restarts.
            id = prefs.getString(KEY_DEVICE_ID, null);
            if (TextUtils.isEmpty(id)) {
                // With its four hyphens removed, a UUID string becomes 32 hex characters.
                id = UUID.randomUUID().toString().replace("-", "");
                // apply() writes to disk in the background but updates the in-memory preferences
                // at once, so a second call in the same process already reads this id.
                prefs.edit().putString(KEY_DEVICE_ID, id).apply();
            }
        }
        return id;
    }
}
