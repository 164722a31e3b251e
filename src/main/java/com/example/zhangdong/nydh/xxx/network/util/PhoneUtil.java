/*
 * Accepts exactly a 1 followed by ten digits; a leading +86, spaces or dashes make it fail.
 */
package com.example.zhangdong.nydh.xxx.network.util;

/**
 * 手机号码校验
 */
public class PhoneUtil {

    /**
     * 是否为手机号码：11位数字，以1开头
     *
     * @param phone 号码，可以为 null（返回 false）
     */
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }
}
