/*
 * Models one stock-out record as a mutable bean. It carries the same parcel, SMS and timing fields
 * as a stock-in record, plus a second picture URL, a featuresId and a supplementIn flag.
 * getCreateTimeFormat renders createTime through the zxing DateTimeUtil helper and returns an
 * empty string when no time is set. Boxed fields start null from the constructor, while
 * supplementIn is a primitive boolean and starts false.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.Date;

/**
 * 出库单据
 */
public class TabStockOut {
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
     * 快递照片
     */
    private String pictureUrl;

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

    private Long featuresId;

    /**
     * Declared public, so it can be read and written directly as well as through isSupplementIn
     * and setSupplementIn, and both routes touch the same field. As a primitive it has no unset
     * state, so a record that never sets it reads as false.
     */
    public boolean supplementIn;

    /**
     * Uses the is-prefix naming of a boolean accessor. TabStockSendback's Boolean counterpart is
     * instead read through getSupplementIn and may be null.
     */
    public boolean isSupplementIn() {
        return supplementIn;
    }

    public void setSupplementIn(boolean  supplementIn) {
        this.supplementIn = supplementIn;
    }

    /**
     * Sits after the supplementIn accessors, but its position has no effect: it is still null
     * until setPushStatus is called.
     */
    private Long pushStatus;

    public TabStockOut(){}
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

    /**
     * pictureUrl is kept apart from imageUrl, so setting one leaves the other untouched.
     */
    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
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
     * Stores the reference given, so later edits to that Date object show up here and in
     * getCreateTimeFormat.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * A null createTime yields "". Otherwise the Date is formatted on every call, so a later
     * setCreateTime changes the next result.
     */
    public String getCreateTimeFormat(){
        if(createTime != null){
            return  DateTimeUtil.format(createTime);
        }
        return "";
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

    public Long getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Long pushStatus) {
        this.pushStatus = pushStatus;
    }

    public Long getFeaturesId() {
        return featuresId;
    }

    public void setFeaturesId(Long featuresId) {
        this.featuresId = featuresId;
    }

    @Override
    public String toString() {
        // Lists supplementIn as true or false, never null, and prints createTime as raw Date text
        // rather than the formatted form.
        return "TabStockOut{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", userImei='" + userImei + '\'' +
                ", billcode='" + billcode + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", pictureUrl='" + pictureUrl + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", smsNumber='" + smsNumber + '\'' +
                ", smsDataId='" + smsDataId + '\'' +
                ", createTime=" + createTime +
                ", updateBy='" + updateBy + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                ", featuresId=" + featuresId +
                ", supplementIn=" + supplementIn +
                ", pushStatus=" + pushStatus +
                '}';
    }
}
