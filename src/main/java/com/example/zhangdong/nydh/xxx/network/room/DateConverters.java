/*
 * Lets Room store Date fields as epoch-millisecond Long values and read them back, mapping null to
 * null in both directions.
 */
package com.example.zhangdong.nydh.xxx.network.room;

import androidx.room.TypeConverter;

import java.util.Date;

public class DateConverters {

    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }
}
