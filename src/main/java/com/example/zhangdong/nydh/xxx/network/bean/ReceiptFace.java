/*
 * Represents one waybill face image record: an id, the main-account phone, the recipient phone,
 * the image path, a remark and a numeric status, each with a plain getter and setter. It
 * implements Serializable with a fixed serialVersionUID, so serialized copies stay readable after
 * compatible changes such as adding a field, while changing the type of an existing field breaks
 * them.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.io.Serializable;

/**
 * 面单
 *
 */
public class ReceiptFace implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long id;
    //用户主账号手机
    private String userPhone;
    //收件人手机
    private String receiptPhone;
    //面单地址
    private String facePath;
    //备注
    private String remark;
    //面单的状态
    private Long faceStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * faceStatus is a boxed Long stored as given; this class attaches no meaning to its values,
     * and it is null until set.
     */
    public Long getFaceStatus() {
        return faceStatus;
    }

    public void setFaceStatus(Long faceStatus) {
        this.faceStatus = faceStatus;
    }

    @Override
    public String toString() {
        return "ReceiptFace{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", facePath='" + facePath + '\'' +
                ", remark='" + remark + '\'' +
                ", faceStatus=" + faceStatus +
                '}';
    }
}
