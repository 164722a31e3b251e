/*
 * Models one returned-parcel record as a mutable bean, with a getter and setter per field and no
 * validation. Next to the full billcode and receiptPhone it keeps separate suffix fields. The
 * class never derives a suffix from its full value, so callers must set each pair themselves and
 * keep them consistent. cause is a boxed Long code and supplementIn a Boolean, so both can be
 * null, unlike the primitive flag on the stock-out record.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 退件数据
 */
public class TabStockSendback {
    private static final long serialVersionUID = 1L;

    /**
     * 数据体id
     */
    private Long id;

    private String userPhone;

    private String userImei;
    /**
     * 快递单号
     */
    private String billcode;

    /**
     * 快递单号后缀
     */
    private String billcodeSuffix;

    /**
     * 收件人电话号码
     */
    private String receiptPhone;

    /**
     * 收件人电话号码后缀
     */
    private String receiptPhoneSuffix;

    /**
     * 物流公司
     */
    private String logisticsCompany;

    /**
     * 快递入库照片
     */
    private String imageUrl;

    /**
     * 短信内容
     */
    private String smsContent;

    /**
     * 生成的短信条码
     */
    private String smsNumber;

    private String smsDataId;

    /**
     * 退货原因
     */
    private Long cause;

    /**
     * 备注
     */
    private String remark;

    /**
     * 数据生成时间
     */
    private Date createTime;

    /**
     * Boxed Boolean with three states: true, false, or null when never set. Unboxing it in a
     * condition such as if (getSupplementIn()) throws NullPointerException while it is null.
     */
    private Boolean supplementIn;

    public TabStockSendback(){}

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

    public String getUserImei() {
        return userImei;
    }

    public void setUserImei(String userImei) {
        this.userImei = userImei;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    /**
     * Returns only what setBillcodeSuffix stored. setBillcode does not update it, so after
     * setBillcode alone this is still null.
     */
    public String getBillcodeSuffix() {
        return billcodeSuffix;
    }

    public void setBillcodeSuffix(String billcodeSuffix) {
        this.billcodeSuffix = billcodeSuffix;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    /**
     * Like the billcode suffix, this is independent of setReceiptPhone and stays null unless set
     * directly.
     */
    public String getReceiptPhoneSuffix() {
        return receiptPhoneSuffix;
    }

    public void setReceiptPhoneSuffix(String receiptPhoneSuffix) {
        this.receiptPhoneSuffix = receiptPhoneSuffix;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getSmsDataId() {
        return smsDataId;
    }

    public void setSmsDataId(String smsDataId) {
        this.smsDataId = smsDataId;
    }

    /**
     * Returns the stored cause code as a Long, null until setCause is called. The class attaches
     * no meaning to particular values.
     */
    public Long getCause() {
        return cause;
    }

    public void setCause(Long cause) {
        this.cause = cause;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Boolean getSupplementIn() {
        return supplementIn;
    }

    public void setSupplementIn(Boolean supplementIn) {
        this.supplementIn = supplementIn;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Prints each suffix next to its full value, so a mismatch between them is visible in the
        // output. supplementIn shows as null when unset.
        return "TabStockSendback{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", userImei='" + userImei + '\'' +
                ", billcode='" + billcode + '\'' +
                ", billcodeSuffix='" + billcodeSuffix + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", receiptPhoneSuffix='" + receiptPhoneSuffix + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", smsNumber='" + smsNumber + '\'' +
                ", smsDataId='" + smsDataId + '\'' +
                ", cause=" + cause +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                ", supplementIn=" + supplementIn +
                '}';
    }

    /**
     * Static, so it is called on the class rather than an instance, and it always returns 1.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
