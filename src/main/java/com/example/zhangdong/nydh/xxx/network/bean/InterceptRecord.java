/*
 * Holds one SMS interception record as a plain data object: each field is read and written through
 * its own getter and setter, with no validation, defaults or derived values, so every field stays
 * null until it is set. The record ties together the sending user, the recipient, the bill code,
 * the message text and the photo address, and refers back to a sent message and a phone-book
 * contact by numeric id. Apart from storage, its only behaviour is toString, which renders all
 * thirteen instance fields for logging.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 短信拦截记录表
 *
 */
public class InterceptRecord {
    private static final long serialVersionUID = 1L;

    //id
    private Long id;
    //用户手机
    private String userPhone;
    //发送短信表的Id
    private Long smsSendId;
    //取件号
    private String pickUpCode;
    //收件人手机
    private String receiptPhone;
    //单号
    private String billcode;
    //短信内容
    private String smsContent;
    //快递单拍照地址
    private String imageUrl;
    //拦截理由说明
    private String interceptRemark;
    //电话本联系人id
    private Long contactsId;
    //拦截类型
    private Long interceptType;
    //标记处理
    private Long handle;
    //创建时间
    private Date createTime;


    /**
     * id, smsSendId, contactsId, interceptType and handle are boxed Longs, so each reads as null
     * until set, and unboxing one to a long while it is null throws a NullPointerException.
     */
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

    public Long getSmsSendId() {
        return smsSendId;
    }

    public void setSmsSendId(Long smsSendId) {
        this.smsSendId = smsSendId;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getInterceptRemark() {
        return interceptRemark;
    }

    public void setInterceptRemark(String interceptRemark) {
        this.interceptRemark = interceptRemark;
    }

    public Long getContactsId() {
        return contactsId;
    }

    public void setContactsId(Long contactsId) {
        this.contactsId = contactsId;
    }

    /**
     * The type and handle codes are passed through unchecked; this class defines no set of allowed
     * values for either of them.
     */
    public Long getInterceptType() {
        return interceptType;
    }

    public void setInterceptType(Long interceptType) {
        this.interceptType = interceptType;
    }

    public Long getHandle() {
        return handle;
    }

    public void setHandle(Long handle) {
        this.handle = handle;
    }

    /**
     * Returns the stored Date itself, not a copy, so a caller that mutates it also changes this
     * record; the same holds for the Date passed to setCreateTime.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // String fields are quoted, and null ones print as the text null, e.g. an unset userPhone
        // gives userPhone='null'; receiptPhone is printed before pickUpCode, the reverse of their
        // declaration order.
        return "InterceptRecord{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", smsSendId=" + smsSendId +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", pickUpCode='" + pickUpCode + '\'' +
                ", billcode='" + billcode + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", interceptRemark='" + interceptRemark + '\'' +
                ", contactsId=" + contactsId +
                ", interceptType=" + interceptType +
                ", handle=" + handle +
                ", createTime=" + createTime +
                '}';
    }
}
