/*
 * Record for one image and what was read from it: bill code, recipient details, SMS settings,
 * status values and a creation time. Number-like fields are boxed Long, so each may be null until
 * set. delFile removes the file named by imageUrl, but only for paths that don't start with "/".
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.io.File;
import java.util.Date;

public class ImageParse {

    /**
     * Declared static, so it is not an instance field and toString doesn't print it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * id and localId are separate values that are set independently.
     */
    private Long id;                //ID
    private Long localId;           //本地ID

    private String userPhone;       //上传该图片的用户
    private String userImei;        //上传该图片的手机IMEI号码
    private String imageUrl;        //图片路径
    /**
     * parseStatus and uploadStatus are boxed, so null means not yet set. Unboxing a null one to
     * long throws NullPointerException.
     */
    private Long parseStatus;       //解析状态
    private String billcode;        //订单条码
    private String receiptPhone;    //收件人电话
    /**
     * Stored as given, with no comment or checks.
     */
    private String pickUpCode;
    private String batch;           //扫描批次
    private Long uploadStatus;      //上传状态

    private String logisticsCompany;    //快递公司
    private Long smsTemplateId;         //短信模板ID
    private String smsSign;             //短信签名
    private String delayedSending;      //短信延迟发送

    /**
     * Boxed and may be null until set.
     */
    private Long locationId;

    /**
     * Flag fields held as boxed Long, not boolean. A caller that compares them must allow for
     * null.
     */
    private Long isSensitiveConsumer;   //是否是敏感客户
    private Long isSecretWayBill;       //是否是密单
    private String virtualNumber;       //虚拟号码

    private Long submitType;           //上传类型

    /**
     * Set to the moment the object is constructed. setCreateTime replaces it, and the Date is kept
     * by reference, so later changes to that object show here.
     */
    private Date createTime = new Date();      // 实体创建时间


    private String receiptName;             //收件人姓名
    private String receiptAddress;          //收件人地址

    public String getReceiptName() {
        return receiptName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public Long getIsSensitiveConsumer() {
        return isSensitiveConsumer;
    }

    public void setIsSensitiveConsumer(Long isSensitiveConsumer) {
        this.isSensitiveConsumer = isSensitiveConsumer;
    }

    public Long getIsSecretWayBill() {
        return isSecretWayBill;
    }

    public void setIsSecretWayBill(Long isSecretWayBill) {
        this.isSecretWayBill = isSecretWayBill;
    }

    public String getVirtualNumber() {
        return virtualNumber;
    }

    public void setVirtualNumber(String virtualNumber) {
        this.virtualNumber = virtualNumber;
    }


    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }


    public String getDelayedSending() {
        return delayedSending;
    }

    public void setDelayedSending(String delayedSending) {
        this.delayedSending = delayedSending;
    }


    public String getSmsSign() {
        return smsSign;
    }

    public void setSmsSign(String smsSign) {
        this.smsSign = smsSign;
    }


    public Long getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(Long smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }


    public void delFile() {
        // Runs only when imageUrl is non-null and does not start with "/". For example
        // "/sdcard/a.jpg" is skipped, while "a.jpg" is resolved against the process's working
        // directory.
        if (imageUrl != null && !imageUrl.startsWith("/")) {
            File file = new File(imageUrl);
            if (file.exists()) {
                // The boolean result of delete is ignored, so a failed delete leaves the file in
                // place with no signal to the caller.
                file.delete();
            }
        }

    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLocalId() {
        return localId;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Long getParseStatus() {
        return parseStatus;
    }

    public void setParseStatus(Long parseStatus) {
        this.parseStatus = parseStatus;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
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


    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Long getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(Long uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public Long getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Long submitType) {
        this.submitType = submitType;
    }

    @Override
    public String toString() {
        // Prints every instance field, with null values shown as null and createTime shown through
        // Date.toString.
        return "ImageParse{" +
                "id=" + id +
                ", localId=" + localId +
                ", userPhone='" + userPhone + '\'' +
                ", userImei='" + userImei + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", parseStatus=" + parseStatus +
                ", billcode='" + billcode + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", pickUpCode='" + pickUpCode + '\'' +
                ", batch='" + batch + '\'' +
                ", uploadStatus=" + uploadStatus +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", smsTemplateId=" + smsTemplateId +
                ", smsSign='" + smsSign + '\'' +
                ", delayedSending='" + delayedSending + '\'' +
                ", locationId=" + locationId +
                ", isSensitiveConsumer=" + isSensitiveConsumer +
                ", isSecretWayBill=" + isSecretWayBill +
                ", virtualNumber='" + virtualNumber + '\'' +
                ", submitType=" + submitType +
                ", createTime=" + createTime +
                '}';
    }

}
