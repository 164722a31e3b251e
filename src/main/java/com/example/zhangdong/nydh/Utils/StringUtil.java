/*
 * Static string checks; the private constructor prevents instances.
 */
package com.example.zhangdong.nydh.Utils;

/**
 * 字符串工具。
 */
public class StringUtil {

    private StringUtil() {
    }

    /**
     * null、空串、只有空白，或接口返回的占位 "null" 都算空。
     */
    public static boolean isEmpty(String value) {
        // For example, " null " trims to "null" and counts as empty.
        return value == null || value.trim().length() == 0 || "null".equals(value.trim());
    }
}
