/*
 * Formats dates in the device's default time zone and locale. Each call builds its own
 * SimpleDateFormat, so no formatter instance is shared between threads.
 */
package com.google.zxing.client.android.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间格式化（设备时区）
 */
public class DateTimeUtil {

    /**
     * 默认的日期时间格式
     */
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 默认的日期格式
     */
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    /**
     * 格式化为 "yyyy-MM-dd HH:mm:ss"；null 返回空字符串
     */
    public static String format(Date date) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(DATE_TIME_PATTERN).format(date);
    }

    /**
     * 当前日期 "yyyy-MM-dd"
     */
    public static String getCurrentTime() {
        return getCurrentTime(DATE_PATTERN);
    }

    /**
     * 按格式返回当前时间
     */
    public static String getCurrentTime(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * days 天前的此刻（days 为负时是之后）
     */
    public static Date getBeforeDate(int days) {
        Calendar calendar = Calendar.getInstance();
        // Subtracts days from the current moment: days 7 moves back a week with the time of day
        // kept, and days -1 moves forward one day.
        calendar.add(Calendar.DATE, -days);
        return calendar.getTime();
    }

    /**
     * days 天前的此刻，按格式返回
     */
    public static String getBeforeDate(int days, String pattern) {
        // pattern must be a valid SimpleDateFormat pattern, or the constructor throws
        // IllegalArgumentException.
        return new SimpleDateFormat(pattern).format(getBeforeDate(days));
    }
}
