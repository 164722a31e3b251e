/*
 * Hosts the app settings screen and offers a static reader for the number of days scan records are
 * kept locally. onCreate puts the preference fragment into the content view. getLocalSaveDay only
 * needs a Context, so it works even if the screen has never been opened.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.google.zxing.client.android.R;

public class AppSettingsActivity extends BaseActivity {


    public static final String key_vibrate = "preferences_vibrate";
    public static final String key_bee_play = "preferences_play_beep";
    public static final String key_phone_play = "preferences_phone_play_beep";
    public static final String key_scan_records_local_save_day = "preferences_local_save_day";


    /**
     * setDefaultValues with false applies the XML defaults only if they were never applied, so
     * stored choices survive. The value is stored as a string, falls back to "7" if absent, and is
     * then parsed, so a non-numeric stored value would throw NumberFormatException.
     */
    public static int getLocalSaveDay(Context context) {
        PreferenceManager.setDefaultValues(context, R.xml.app_settings_preferences, false);

        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(context);
        String defaultStr = "7";
        String day = config.getString(key_scan_records_local_save_day, defaultStr);
        return Integer.parseInt(day);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getFragmentManager().beginTransaction().replace(android.R.id.content, new AppSettingsFragment()).commit();
    }
}
