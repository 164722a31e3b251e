/*
 * Request body that is only written: setters fill the WeChat unionid, the recipient number to
 * bind, the station's phone and a remark, and nothing is read back.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 微信小程序用户与代收号码的绑定（addWxBinding 的请求体）
 */
public class WeixinFriend {

    /**
     * 微信 unionid
     */
    private String unionid;

    /**
     * 绑定的收件人号码
     */
    private String receiptPhone;

    /**
     * 驿站用户电话号码
     */
    private String userPhone;

    /**
     * 备注
     */
    private String remark;

    public WeixinFriend() {
    }

    /**
     * unionid is WeChat's cross-app user id, so the binding follows the person rather than one app
     * login.
     */
    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
