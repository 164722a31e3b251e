/*
 * Keeps the app's persisted settings in one private SharedPreferences file, appNewConfig, behind a
 * lazily created process-wide singleton. Each setting pairs a save method that writes one key with
 * a getter that returns a fixed default when the key is missing. Objects such as templates, the
 * login user, devices and the server URL are stored as Gson JSON strings and rebuilt on every
 * read. Every write uses commit, which blocks the calling thread until the file is written, and
 * its result is ignored. The server URL stored here decides where update checks are sent.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.zhangdong.nydh.xxx.network.MyApplication;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.bean.MyDevices;
import com.example.zhangdong.nydh.xxx.network.bean.ServerUrl;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.bean.SysUser;
import com.google.gson.Gson;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DataSaveUtil {

    private static DataSaveUtil dataSaveUtil;
    private SharedPreferences sharedPreferences;

    /**
     * Synchronized so that concurrent first calls create only one instance; the first call needs
     * MyApplication.getMyApplication() to already return the application.
     */
    public static synchronized DataSaveUtil getInstance() {
        if (dataSaveUtil == null) {
            dataSaveUtil = new DataSaveUtil();
        }
        return dataSaveUtil;
    }

    private DataSaveUtil() {
        MyApplication myApplication = MyApplication.getMyApplication();
        sharedPreferences =
                myApplication.getSharedPreferences("appNewConfig", Context.MODE_PRIVATE);
    }

    /**
     * Saved and read as a string; getNum1 returns an empty string when nothing is saved.
     */
    public void saveNum1(String _num1) {
        sharedPreferences.edit().putString("_num1", _num1)
                .commit();
    }

    public String getNum1() {
        return sharedPreferences.getString("_num1", "");
    }

    public void saveNum2(String _num2) {
        sharedPreferences.edit().putString("_num2", _num2)
                .commit();
    }

    public String getNum2() {
        return sharedPreferences.getString("_num2", "");
    }

    public void saveNum3(String _num3) {
        sharedPreferences.edit().putString("_num3", _num3)
                .commit();
    }

    /**
     * Unlike the first two numbers, this one defaults to "1" when never saved.
     */
    public String getNum3() {
        return sharedPreferences.getString("_num3", "1");
    }

    public void saveNumOrderBy(boolean orderBy) {
        sharedPreferences.edit().putBoolean("_num_orderBy", orderBy).commit();
    }

    public boolean getNumOrderBy() {
        return sharedPreferences.getBoolean("_num_orderBy", true);
    }

    public void savePrintTextSizePosition(int position) {
        sharedPreferences.edit().putInt("savePrintTextSize", position)
                .commit();
    }

    /**
     * Defaults to position 1, as the scan crop position does, while the scan type position
     * defaults to 0.
     */
    public int getPrintTextSizePosition() {
        return sharedPreferences.getInt("savePrintTextSize", 1);
    }

    public void saveScanTypePosition(int scanType) {
        sharedPreferences.edit().putInt("scanType_position", scanType).commit();
    }

    public int getScanTypePosition() {
        return sharedPreferences.getInt("scanType_position", 0);
    }
    //公告
    public void saveNoticeId(long noticeId) {
        sharedPreferences.edit().putLong("noticeId", noticeId).commit();
    }

    //公告
    public long getNoticeId() {
        // Returns -1 when no notice id has been saved.
        return sharedPreferences.getLong("noticeId", -1);
    }


    public void saveSmsTemplateStatus(boolean templateStatus) {
        sharedPreferences.edit().putBoolean("saveSmsTemplateStatus", templateStatus).commit();
    }

    public boolean getSmsTemplateStatus() {
        return sharedPreferences.getBoolean("saveSmsTemplateStatus", false);
    }

    /**
     * Sign status defaults to true while template status defaults to false, and getSmsSign falls
     * back to a fixed built-in sign text.
     */
    public void saveSmsSignStatus(boolean signStatus) {
        sharedPreferences.edit().putBoolean("saveSmsSignStatus", signStatus).commit();
    }

    public boolean getSmsSignStatus() {
        return sharedPreferences.getBoolean("saveSmsSignStatus", true);
    }

    public void saveSmsSign(String sing) {
        sharedPreferences.edit().putString("saveSmsSign", sing).commit();
    }

    public String getSmsSign() {
        return sharedPreferences.getString("saveSmsSign", "快递客栈");
    }

    /**
     * A null template removes the key, so getSaveSmsTemplate then returns null; otherwise the
     * template is stored as JSON.
     */
    public void saveSmsTemplate(SmsTemplate smsTemplate) {
        if (smsTemplate == null) {
            sharedPreferences.edit().remove("saveSmsTemplate").commit();
        } else {
            Gson gson = new Gson();
            sharedPreferences.edit().putString("saveSmsTemplate", gson.toJson(smsTemplate)).commit();
        }
    }

    public SmsTemplate getSaveSmsTemplate() {
        String json = sharedPreferences.getString("saveSmsTemplate", null);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, SmsTemplate.class);
        }
        return null;
    }

    /**
     * Uses the same storage scheme as the regular template but under its own key, so the two
     * templates never overwrite each other.
     */
    public void saveUrgeSmsTemplate(SmsTemplate smsTemplate) {
        if (smsTemplate == null) {
            sharedPreferences.edit().remove("saveUrgeSmsTemplate").commit();
        } else {
            Gson gson = new Gson();
            sharedPreferences.edit().putString("saveUrgeSmsTemplate", gson.toJson(smsTemplate)).commit();
        }
    }

    public SmsTemplate getUrgeSaveSmsTemplate() {
        String json = sharedPreferences.getString("saveUrgeSmsTemplate", null);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, SmsTemplate.class);
        }
        return null;
    }

    public void saveNotifyQueryCriteriaTab(int position) {
        sharedPreferences.edit().putInt("saveNotifyQueryCriteriaTab", position).commit();
    }

    public int getNotifyQueryCriteriaTab() {
        return sharedPreferences.getInt("saveNotifyQueryCriteriaTab", 0);
    }

    public void saveTimingSendDate(String date) {
        sharedPreferences.edit().putString("TimingSendDate", date).commit();
    }

    /**
     * Returns the saved date only if it is today or later; a past date, or one that fails to
     * parse, yields today instead. Both strings are parsed with yyyy-MM-dd, so only the day
     * matters: a saved date for tomorrow comes back unchanged, and yesterday's is replaced by
     * today.
     */
    public String getTimingSendDate() {

        String today = DateTimeUtil.getCurrentTime("yyyy-MM-dd");

        String date = sharedPreferences.getString("TimingSendDate", null);
        if (date != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

            try {
                if (!simpleDateFormat.parse(date).before(simpleDateFormat.parse(today))) {
                    return date;
                }
            } catch (ParseException e) {
            }
        }
        return today;
    }

    public void saveTimingSendTime(String time) {
        sharedPreferences.edit().putString("TimingSendTime", time).commit();
    }

    /**
     * When nothing is saved, the default is the current hour and minute without zero padding, so
     * 9:05 becomes "9:5". Locale.CHINA only sets the calendar's locale; the time zone is the
     * device default.
     */
    public String getTimingSendTime() {
        Calendar c = Calendar.getInstance(Locale.CHINA);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        String todayTime = hour + ":" + minute;
        return sharedPreferences.getString("TimingSendTime", todayTime);
    }


    public void saveScanCropPosition(int scanCropPosition) {
        sharedPreferences.edit().putInt("saveScanCropPosition", scanCropPosition).commit();
    }

    public int getScanCropPosition() {
        return sharedPreferences.getInt("saveScanCropPosition", 1);
    }

    /**
     * A null user removes the key, so getLoginUser returns null afterwards.
     */
    public void saveLoginUser(SysUser sysUser) {
        if (sysUser != null) {
            Gson gson = new Gson();
            sharedPreferences.edit().putString("loginUser", gson.toJson(sysUser)).commit();
        } else {
            sharedPreferences.edit().remove("loginUser").commit();
        }
    }

    public SysUser getLoginUser() {
        String json = sharedPreferences.getString("loginUser", null);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, SysUser.class);
        }
        return null;
    }

    public void saveStartAd(String appStartAd) {
        sharedPreferences.edit().putString("startAdImage", appStartAd).commit();
    }

    public String getStartAd() {
        return sharedPreferences.getString("startAdImage", null);
    }

    public void saveLastLoginName(String appLastLoginName) {
        sharedPreferences.edit().putString("saveLastLoginName", appLastLoginName).commit();
    }

    public String getLastLoginName() {
        return sharedPreferences.getString("saveLastLoginName", "");
    }

    /**
     * Clears every key in the file, not just the login data: afterwards all getters return their
     * defaults, the agreement flag reads false, and getYdhUrl falls back to the first configured
     * server.
     */
    public void empty() {
        sharedPreferences.edit().clear().commit();
    }


    /**
     * Without a saved server, the first entry of RetrofitManager.serverUrls is used; autoUpdate
     * builds its update URL from this.
     */
    public ServerUrl getYdhUrl() {
        String json = sharedPreferences.getString("serverUrlJson", null);
        if (json == null) {
            return RetrofitManager.serverUrls.get(0);
        } else {
            Gson gson = new Gson();
            return gson.fromJson(json, ServerUrl.class);
        }
    }

    /**
     * Overwrites the saved server; getYdhUrl returns it from then on until empty clears it.
     */
    public void saveYdhUrl(ServerUrl serverUrl) {
        Gson gson = new Gson();
        sharedPreferences.edit().putString("serverUrlJson", gson.toJson(serverUrl)).commit();
    }

    public void saveSubmitType(int submitType) {
        sharedPreferences.edit().putInt("saveSubmitType", submitType).commit();
    }

    public int getSubmitType() {
        return sharedPreferences.getInt("saveSubmitType", 0);
    }


    public void saveStartAgree(boolean isStartAgree) {
        sharedPreferences.edit().putBoolean("saveStartAgree", isStartAgree).commit();
    }

    /**
     * Defaults to false, so the agreement counts as unaccepted until saveStartAgree(true) is
     * committed.
     */
    public boolean isStartAgree() {
        return sharedPreferences.getBoolean("saveStartAgree", false);
    }

    public void saveMyDevices(MyDevices myDevices) {
        Gson gson = new Gson();
        sharedPreferences.edit().putString("saveMyDevices", gson.toJson(myDevices)).commit();
    }

    /**
     * Returns null when no devices were saved; otherwise the JSON is decoded back into MyDevices
     * on every call.
     */
    public MyDevices getMyDevices() {
        String json = sharedPreferences.getString("saveMyDevices", null);
        if (json != null) {
            Gson gson = new Gson();
            return gson.fromJson(json, MyDevices.class);
        }
        return null;
    }

    /**
     * Stored under the key IncrementalOrDecreasing; getPrintType returns 0 when nothing was saved.
     */
    public void savePrintType(int type) {
        sharedPreferences.edit().putInt("IncrementalOrDecreasing", type).commit();
    }

    public int getPrintType() {
        return sharedPreferences.getInt("IncrementalOrDecreasing", 0);
    }

}
