/*
 * Holds one shared Gson set up for dates. Dates are written with setDateFormat's pattern. The
 * custom Date deserializer reads an all-digit value as epoch milliseconds and any other text with
 * the same pattern, and turns a mismatch into a JsonParseException. Gson instances are
 * thread-safe, so getGson hands the same object to every caller.
 */
package com.example.zhangdong.nydh.xxx.network.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 共用的 Gson
 * <p>
 * Same date rules as the Retrofit Gson in RetrofitManager: dates are written as
 * "yyyy-MM-dd HH:mm:ss" and read from that text or from epoch milliseconds, so beans passed
 * between screens as JSON keep their dates.
 */
public class GsonUtil {

    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    private static final Gson gson = new GsonBuilder()
            .setDateFormat(DATE_FORMAT)
            .registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
                @Override
                public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                    String str = json.getAsString();
                    // An all-digit value is read as a long of epoch milliseconds. A negative
                    // number has a minus sign, so it fails this match, reaches the text parser and
                    // is rejected there.
                    if (str.matches("^\\d+$")) {
                        return new Date(json.getAsJsonPrimitive().getAsLong());
                    }
                    // Text is read in the device's default time zone, and DateFormat.parse ignores
                    // anything after the matched part, so text with extra characters after the
                    // seconds still parses.
                    try {
                        // SimpleDateFormat is not thread-safe, so each call gets its own.
                        return new SimpleDateFormat(DATE_FORMAT).parse(str);
                    } catch (ParseException e) {
                        throw new JsonParseException("日期转换错误", e);
                    }
                }
            })
            .create();

    public static Gson getGson() {
        return gson;
    }
}
