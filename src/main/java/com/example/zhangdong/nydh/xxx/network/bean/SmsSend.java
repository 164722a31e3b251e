/*
 * Holds one sent-SMS record: ids, phone numbers and their suffixes, the bill code, the message
 * text and template, several numeric status codes, the photo address, the pick-up code and
 * timestamps. Besides plain getters and setters, it derives display text from the two dates:
 * getPickedTimeFormat and getPickedTimeFormatTip both depend on whether pickedTime is null, and
 * getCreateTimeFormat renders createTime as month, day and time of day. The status fields are
 * boxed Longs stored unchanged, so any of them may be null.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import com.google.zxing.client.android.util.DateTimeUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 短信发送表
 *
 */
public class SmsSend  {
    private static final long serialVersionUID = 1L;

    //id
    private Long id;
    //用户手机
    private String userPhone;
    //图片解析表Id
    private Long imageParseId;
    //收件人手机
    private String receiptPhone;
    //收件人手机后缀
    private String receiptPhoneSuffix;
    //运单号
    private String billcode;
    //运单号后缀
    private String billcodeSuffix;
    //短信内容
    private String smsContent;
    //短信模板Id
    private Long smsTemplateId;
    //短信状态
    private Long smsStatus;
    //快递单拍照地址
    private String imageUrl;
    //取件码
    private String pickUpCode;
    //标记取件时间
    private Date pickedTime;
    //创建时间
    private Date createTime;
    //电话回播的状态
    private Long callStatus;
    //微信通知状态
    private Long wxStatus;
    //提交类型
    private Long submitType;
    //套包状态
    private Long packageStatus;
    //物流公司
    private String logisticsCompany;
    //短信签名
    private String smsSign;
    //是否是隐私地址的运单
    private Long isSecretWayBill;
    //运单号查询类型
    private Long queryType;

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getSmsSign() {
        return smsSign;
    }

    public void setSmsSign(String smsSign) {
        this.smsSign = smsSign;
    }

    public Long getIsSecretWayBill() {
        return isSecretWayBill;
    }

    public void setIsSecretWayBill(Long isSecretWayBill) {
        this.isSecretWayBill = isSecretWayBill;
    }

    public Long getQueryType() {
        return queryType;
    }

    public void setQueryType(Long queryType) {
        this.queryType = queryType;
    }

    public Long getWxStatus() {
        return wxStatus;
    }

    public void setWxStatus(Long wxStatus) {
        this.wxStatus = wxStatus;
    }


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

    public Long getImageParseId() {
        return imageParseId;
    }

    public void setImageParseId(Long imageParseId) {
        this.imageParseId = imageParseId;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    /**
     * The suffix fields are stored independently of receiptPhone and billcode; setting one neither
     * derives nor checks the other, so the caller must keep them consistent.
     */
    public String getReceiptPhoneSuffix() {
        return receiptPhoneSuffix;
    }

    public void setReceiptPhoneSuffix(String receiptPhoneSuffix) {
        this.receiptPhoneSuffix = receiptPhoneSuffix;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getBillcodeSuffix() {
        return billcodeSuffix;
    }

    public void setBillcodeSuffix(String billcodeSuffix) {
        this.billcodeSuffix = billcodeSuffix;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public Long getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(Long smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    /**
     * smsStatus, callStatus, wxStatus, submitType, packageStatus, isSecretWayBill and queryType
     * are boxed Longs whose codes this class never interprets; each is null until set.
     */
    public Long getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(Long smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public Date getPickedTime() {
        return pickedTime;
    }

    /**
     * When pickedTime is null, it returns an empty string without calling DateTimeUtil.format.
     */
    public String getPickedTimeFormat() {
        if (pickedTime != null) {
            return DateTimeUtil.format(pickedTime);
        }
        return "";
    }

    /**
     * Uses the same null test as getPickedTimeFormat, so the two stay in step: a set pickedTime
     * gives 已取件 alongside a formatted time, and a null one gives 未取件 alongside an empty string.
     */
    public String getPickedTimeFormatTip() {
        if (pickedTime != null) {
            return "已取件";
        }
        return "未取件";
    }

    public void setPickedTime(Date pickedTime) {
        this.pickedTime = pickedTime;
    }

    /**
     * Like getPickedTime, returns the stored Date object itself, so mutating it changes this
     * record.
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so the class, which is not thread-safe, is never
     * shared between calls. The pattern uses 24-hour HH, omits the year and formats in the default
     * time zone, e.g. 5 March at 14:07:09 renders as 03月05日 14:07:09.
     */
    public String getCreateTimeFormat() {
        if (createTime != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
            return sdf.format(createTime);
        }
        return "";
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(Long callStatus) {
        this.callStatus = callStatus;
    }

    public Long getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Long submitType) {
        this.submitType = submitType;
    }

    public Long getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Long packageStatus) {
        this.packageStatus = packageStatus;
    }

    @Override
    public String toString() {
        // Prints every instance field, with the dates shown through Date.toString rather than
        // through the formatted getters above.
        return "SmsSend{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", imageParseId=" + imageParseId +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", receiptPhoneSuffix='" + receiptPhoneSuffix + '\'' +
                ", billcode='" + billcode + '\'' +
                ", billcodeSuffix='" + billcodeSuffix + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", smsTemplateId=" + smsTemplateId +
                ", smsStatus=" + smsStatus +
                ", imageUrl='" + imageUrl + '\'' +
                ", pickUpCode='" + pickUpCode + '\'' +
                ", pickedTime=" + pickedTime +
                ", createTime=" + createTime +
                ", callStatus=" + callStatus +
                ", wxStatus=" + wxStatus +
                ", submitType=" + submitType +
                ", packageStatus=" + packageStatus +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", smsSign='" + smsSign + '\'' +
                ", isSecretWayBill=" + isSecretWayBill +
                ", queryType=" + queryType +
                '}';
    }
}
