/*
 * Models one stock-in record as a mutable bean with a getter and setter per field and no
 * validation. Besides plain accessors it offers getCreateTimeFormat, which turns createTime into
 * display text through the zxing DateTimeUtil helper and falls back to an empty string when the
 * time is unset. All fields start null from the no-argument constructor, including the boxed Long
 * counters and flags, so callers must handle null before unboxing them.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.Date;

/**
 * 入库单据
 */
public class TabStockIn {
    private static final long serialVersionUID = 1L;

    private String userPhone;

    private String userImei;
    /**
     * 快递单号
     */
    private String billcode;

    /**
     * 收件人电话号码
     */
    private String receiptPhone;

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
     * 数据生成时间
     */
    private Date createTime;

    /**
     * 修改人
     */
    private String updateBy;

    /**
     * 最近一次修改时间
     */
    private Date updateTime;

    /**
     * 备注
     */
    private String remark;

    /**
     * 有多少个包裹
     */
    private Long receiptCount;

    private Long pushStatus;

    private Long falseReceipt;

    /**
     * 数据体id
     */
    private Long id;

    public TabStockIn(){}

    /**
     * Returns the boxed value as stored. Assigning it to a primitive long while it is still null
     * throws NullPointerException.
     */
    public Long getFalseReceipt() {
        return falseReceipt;
    }

    public void setFalseReceipt(Long falseReceipt) {
        this.falseReceipt = falseReceipt;
    }

    public Long getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Long pushStatus) {
        this.pushStatus = pushStatus;
    }

    public Long getId(){
        return this.id;
    }

    public void setId(Long id){
        this.id = id;
    }

    public String getUserPhone(){
        return this.userPhone;
    }

    public void setUserPhone(String userPhone){
         this.userPhone = userPhone;
    }

    public String getUserImei() {
        return userImei;
    }

    public void setUserImei(String userImei) {
        this.userImei = userImei;
    }

    public String getBillcode(){
        return this.billcode;
    }

    public void setBillcode(String billcode){
        this.billcode = billcode;
    }

    public String getReceiptPhone(){
        return this.receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone){
        this.receiptPhone = receiptPhone;
    }

    public String getLogisticsCompany(){
        return this.logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany){
        this.logisticsCompany = logisticsCompany;
    }

    public String getImageUrl(){
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String getSmsContent(){
        return this.smsContent;
    }

    public void setSmsContent(String smsContent){
        this.smsContent = smsContent;
    }

    public String getSmsNumber(){
        return this.smsNumber;
    }

    public void setSmsNumber(String smsNumber){
        this.smsNumber = smsNumber;
    }

    public String getSmsDataId(){
        return this.smsDataId;
    }

    public void setSmsDataId(String smsDataId){
        this.smsDataId = smsDataId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Reads createTime on each call instead of caching, so it follows later setCreateTime calls. A
     * null time gives "", so a freshly built record returns an empty string here.
     */
    public String getCreateTimeFormat(){
        if(createTime != null){
            return  DateTimeUtil.format(createTime);
        }
        return "";
    }

    /**
     * Keeps the caller's Date reference, so mutating that Date afterwards also changes what both
     * getCreateTime and getCreateTimeFormat report.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy(){
        return this.updateBy;
    }

    public void setUpdateBy(String updateBy){
        this.updateBy = updateBy;
    }

    public Date getUpdateTime(){
        return this.updateTime;
    }

    public void setUpdateTime(Date updateTime){
        this.updateTime = updateTime;
    }

    public String getRemark(){
        return this.remark;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    /**
     * Boxed Long, null until set. A record counted as 3 packages needs setReceiptCount(3L), since
     * an int literal does not box to Long.
     */
    public Long getReceiptCount(){
        return this.receiptCount;
    }

    public void setReceiptCount(Long receiptCount){
        this.receiptCount = receiptCount;
    }

    @Override
    public String toString() {
        // Prints createTime as the raw Date text, not through DateTimeUtil, so it differs from the
        // getCreateTimeFormat output.
        return "TabStockIn{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", userImei='" + userImei + '\'' +
                ", billcode='" + billcode + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", smsNumber='" + smsNumber + '\'' +
                ", smsDataId='" + smsDataId + '\'' +
                ", createTime=" + createTime +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                ", receiptCount=" + receiptCount +
                ", pushStatus=" + pushStatus +
                ", falseReceipt=" + falseReceipt +
                '}';
    }
}
