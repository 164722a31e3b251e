/*
 * Singleton wrapper around the private preferences file "network" that stores values by their
 * runtime type and falls back to JSON text for anything else. put and get pick the typed accessor
 * from the value or default passed in, string sets are kept as a JSON string, and the token has
 * its own pair of calls. MyApplication.onCreate must have run first, because the constructor opens
 * the file through getMyApplication().
 */
package com.example.zhangdong.nydh.xxx.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashSet;

/**
 * Desc:       共享参数
 */
public class SharedPreHelper {
    private static SharedPreHelper mHelper;
    private static SharedPreferences sp;
    private final String SP_NAME = "network";
    public final static String PREF_COOKIES = "cookie";
    public final static String TOKEN = "token";
    /**
     * One editor is shared by put, remove and pustToken, each of which commits synchronously;
     * putStringSet instead takes a fresh editor and applies asynchronously.
     */
    private SharedPreferences.Editor editor;
    private Gson gson = new Gson();

    private SharedPreHelper() {
        sp = MyApplication.getMyApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public static synchronized SharedPreHelper getInstance() {
        if (mHelper == null) {
            mHelper = new SharedPreHelper();
        }
        return mHelper;
    }

    public void put(String key, Object value) {
        if (value instanceof String) {
            editor.putString(key, value.toString());
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, such as a collection or bean, is stored as its Gson JSON text;
            // reading it back needs get with a non-primitive default, then a manual Gson parse.
            editor.putString(key, gson.toJson(value));
        }
        editor.commit();
    }

    /**
     * 获得保存的数据
     *
     * @param key
     * @param obj
     * @return
     */
    public Object get(String key, Object obj) {
        if (obj instanceof String) {
            return sp.getString(key, (String) obj);
        } else if (obj instanceof Integer) {
            return sp.getInt(key, (Integer) obj);
        } else if (obj instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) obj);
        } else if (obj instanceof Float) {
            return sp.getFloat(key, (Float) obj);
        } else if (obj instanceof Long) {
            return sp.getLong(key, (Long) obj);
        } else {
            // A non-primitive default, null included, is ignored and the stored string or null
            // comes back. For example get("k", 0) returns an Integer, while get("k", null) returns
            // the raw JSON text saved by put.
            return sp.getString(key, null);
        }
    }

    /**
     * 清除指定key的sp
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    public HashSet<String> getStringSet(String key) {
        HashSet<String> list = new HashSet<>();
        // A missing key or JSON that does not parse leaves the empty set created above.
        try {
            String json = sp.getString(key, null);
            if (null != json)
                list = gson.fromJson(json, new TypeToken<HashSet<String>>() {
                }.getType());
        } catch (Exception e) {
        }
        return list;
    }

    public void putStringSet(String key, HashSet<String> list) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, gson.toJson(list));
        editor.apply();
    }

    public String getToken() {
        return sp.getString(TOKEN, "");
    }

    public void pustToken(String token) {
        editor.putString(TOKEN, token);
        editor.commit();
    }

}
