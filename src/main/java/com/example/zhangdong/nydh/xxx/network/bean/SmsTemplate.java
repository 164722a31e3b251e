/*
 * Holds one SMS template record as a mutable bean: a no-argument constructor plus a getter and
 * setter per field, with no validation or cross-field rules. Every setter stores the argument as
 * given, including null. Only the two pickup getters rewrite null, turning it into an empty
 * string, so text built from them never shows the word null. The Date fields keep the caller's
 * Date reference rather than a copy.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

public class SmsTemplate {
    private static final long serialVersionUID = 1L;

    /**
     * 数据体id
     */
    private Long id;

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 模板名字
     */
    private String name;

    /**
     * 通知信息内容
     */
    private String content;
    /**
     * 模板类型
     */
    private Long templateType;

    private Long reviewedStatus;

    private String reviewedRemark;

    /**
     * 取件地址，为空时返回空字符串
     */
    private String pickUpAddress;

    /**
     * 取件电话，为空时返回空字符串
     */
    private String pickUpPhone;

    /**
     * 菜鸟短信模板ID
     */
    private String cainiaoTemplateId;

    private Date updateTime;

    private Date createTime;

    /**
     * Leaves every field null, so each getter other than the two pickup ones returns null until
     * its setter is called.
     */
    public SmsTemplate(){}

    public Date getCreateTime( ) {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setId(Long id){
        this.id = id;
    }
    public Long getId(){
        return this.id;
    }

    public void setUserPhone(String userPhone){
        this.userPhone = userPhone;
    }
    public String getUserPhone(){
        return this.userPhone;
    }

    public void setName(String name){
        this.name = name;
    }
    public String getName(){
        return this.name;
    }

    public void setContent(String content){
        this.content = content;
    }
    public String getContent(){
        return this.content;
    }

    public void setTemplateType(Long templateType){
        this.templateType = templateType;
    }
    public Long getTemplateType(){
        return this.templateType;
    }

    public void setReviewedStatus(Long reviewedStatus) {
        this.reviewedStatus = reviewedStatus;
    }

    public Long getReviewedStatus() {
        return reviewedStatus;
    }

    public void setReviewedRemark(String reviewedRemark) {
        this.reviewedRemark = reviewedRemark;
    }

    public String getReviewedRemark() {
        return reviewedRemark;
    }

    /**
     * Maps null to an empty string. For example, a template saved without an address yields ""
     * here while the field itself stays null.
     */
    public String getPickUpAddress() {
        return pickUpAddress == null ? "" : pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    /**
     * Uses the same null-to-empty rule as getPickUpAddress, so after setPickUpPhone(null) this
     * returns "".
     */
    public String getPickUpPhone() {
        return pickUpPhone == null ? "" : pickUpPhone;
    }

    public void setPickUpPhone(String pickUpPhone) {
        this.pickUpPhone = pickUpPhone;
    }

    public String getCainiaoTemplateId() {
        return cainiaoTemplateId;
    }

    public void setCainiaoTemplateId(String cainiaoTemplateId) {
        this.cainiaoTemplateId = cainiaoTemplateId;
    }


    @Override
    public String toString() {
        // Prints raw field values, so an unset pickUpAddress appears as 'null' here even though
        // its getter returns an empty string.
        return "SmsTemplate{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", name='" + name + '\'' +
                ", content='" + content + '\'' +
                ", templateType=" + templateType +
                ", reviewedStatus=" + reviewedStatus +
                ", reviewedRemark='" + reviewedRemark + '\'' +
                ", pickUpAddress='" + pickUpAddress + '\'' +
                ", pickUpPhone='" + pickUpPhone + '\'' +
                ", cainiaoTemplateId='" + cainiaoTemplateId + '\'' +
                ", updateTime=" + updateTime +
                ", createTime=" + createTime +
                '}';
    }
}
