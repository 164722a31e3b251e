/*
 * Holds one scanned photo's fields and turns them into a URL-encoded form body with the keys in a
 * fixed order.
 */
package com.example.zhangdong.nydh.Bean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 扫码拍照上传的一条记录（/api/dx/dxhctmsb 的表单）。
 */
public class PhotoUpload {
    /** 图片 Base64 */
    public String img;
    /** 设备号 */
    public String imei;
    /** 编号 */
    public String bh;
    /** 运单号 */
    public String ydh;
    /** 登录账号 */
    public String tel;

    /**
     * 编码成 application/x-www-form-urlencoded 表单：img、tel、imei、ydh、bh。
     */
    public String toData() {
        return "img=" + encode(img) + "&tel=" + encode(tel) + "&imei=" + encode(imei)
                + "&ydh=" + encode(ydh) + "&bh=" + encode(bh);
    }

    /**
     * A null field becomes an empty value, so a missing ydh still sends "ydh=" and not "null".
     */
    private static String encode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
