/*
 * Shows the settings preferences and keeps the retention-day list's summary showing the readable
 * label for its value. On creation the summary is filled from the stored value. Afterwards the
 * change listener passes in the new value before it is saved, so the label is resolved from the
 * value being applied rather than the old stored one.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.google.zxing.client.android.R;

public class AppSettingsFragment extends PreferenceFragment {

    private ListPreference listPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        addPreferencesFromResource(R.xml.app_settings_preferences);

        listPreference = (ListPreference) getPreferenceManager().findPreference(AppSettingsActivity.key_scan_records_local_save_day);
        //第一次进入的时候显示setting里面的值
        initSummary(null);

        //当ListPreference值改变的时候更新概要里面的值
        listPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                initSummary(newValue.toString());
                // Returning true lets the new value be saved.
                return true;
            }
        });
    }

    /**
     * A null key means the currently stored value is used. The index of key in the values array
     * picks the label at the same index in the entries array, so both arrays must stay parallel;
     * if nothing matches, the summary is left as it was.
     */
    private void initSummary(String key) {
        if (key == null) {
            key = listPreference.getValue();
        }
        //获取ListPreference 里面的文本数组和文本对应的key数组
        String[] names = getResources().getStringArray(R.array.localSaveDay_entries);
        String[] keys = getResources().getStringArray(R.array.localSaveDay_values);
        //遍历数组找到当前key对应的value
        for (int i = 0; i < keys.length; i++) {
            if (keys[i].equals(key)) {
                //设置当前的概要为key对应的文本
                listPreference.setSummary(names[i]);
                break;
            }
        }
    }

}
