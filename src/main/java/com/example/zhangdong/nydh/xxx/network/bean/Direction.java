/*
 * Mutable record of string fields plus a string map, with plain getters and setters. Every field
 * starts as null except unScan and eventType, which have fixed defaults that a setter may replace.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Map;

public class Direction {

    private String directionContent;

    private String directionKey;

    private String inDbAfterConfirm;

    private String businessType;

    private String directionFeature;

    private String directionOrder;

    private String voicePrompt;

    private String uuid;

    private String extendField;

    /**
     * The map is kept by reference: the setter stores the caller's map and the getter returns that
     * same object, so changes made through either are seen by both.
     */
    private Map<String,String> directionElement;

    private String billNo;

    private String userPhone;

    /**
     * Starts as "1" for every new instance.
     */
    private  String unScan="1";

    /**
     * Starts as "CLICK_TIPS" unless replaced through setEventType.
     */
    private  String eventType="CLICK_TIPS";


    public String getDirectionContent() {
        return directionContent;
    }

    public void setDirectionContent(String directionContent) {
        this.directionContent = directionContent;
    }

    public String getDirectionKey() {
        return directionKey;
    }

    public void setDirectionKey(String directionKey) {
        this.directionKey = directionKey;
    }

    public String getInDbAfterConfirm() {
        return inDbAfterConfirm;
    }

    public void setInDbAfterConfirm(String inDbAfterConfirm) {
        this.inDbAfterConfirm = inDbAfterConfirm;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getDirectionFeature() {
        return directionFeature;
    }

    public void setDirectionFeature(String directionFeature) {
        this.directionFeature = directionFeature;
    }

    public String getDirectionOrder() {
        return directionOrder;
    }

    public void setDirectionOrder(String directionOrder) {
        this.directionOrder = directionOrder;
    }

    public String getVoicePrompt() {
        return voicePrompt;
    }

    public void setVoicePrompt(String voicePrompt) {
        this.voicePrompt = voicePrompt;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getExtendField() {
        return extendField;
    }

    public void setExtendField(String extendField) {
        this.extendField = extendField;
    }

    public Map<String, String> getDirectionElement() {
        return directionElement;
    }

    /**
     * No copy is made, and null is accepted.
     */
    public void setDirectionElement(Map<String, String> directionElement) {
        this.directionElement = directionElement;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUnScan() {
        return unScan;
    }

    public void setUnScan(String unScan) {
        this.unScan = unScan;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public String toString() {
        // Prints all fields, with the map shown through its own toString and null fields shown as
        // 'null'.
        return "Direction{" +
                "directionContent='" + directionContent + '\'' +
                ", directionKey='" + directionKey + '\'' +
                ", inDbAfterConfirm='" + inDbAfterConfirm + '\'' +
                ", businessType='" + businessType + '\'' +
                ", directionFeature='" + directionFeature + '\'' +
                ", directionOrder='" + directionOrder + '\'' +
                ", voicePrompt='" + voicePrompt + '\'' +
                ", uuid='" + uuid + '\'' +
                ", extendField='" + extendField + '\'' +
                ", directionElement=" + directionElement +
                ", billNo='" + billNo + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", unScan='" + unScan + '\'' +
                ", eventType='" + eventType + '\'' +
                '}';
    }
}
