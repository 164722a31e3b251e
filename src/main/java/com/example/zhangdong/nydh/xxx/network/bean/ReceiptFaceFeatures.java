/*
 * Wraps the recipient face photo address returned by getFace; faceUrl is null when absent.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 收件人人脸数据（getFace 的返回）
 */
public class ReceiptFaceFeatures {

    /**
     * 人脸照片地址
     */
    private String faceUrl;

    public ReceiptFaceFeatures() {
    }

    public String getFaceUrl() {
        return faceUrl;
    }
}
