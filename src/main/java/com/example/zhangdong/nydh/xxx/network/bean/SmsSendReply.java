/*
 * Holds one reply to a sent SMS, linked to it through smsSendId, together with the phone numbers
 * involved, the reply text, a reply type, a review status and a creation time. It is a plain data
 * object with no validation or derived values; SmsItemEntity carries an instance of it for list
 * items of both the SEND and REPLY types.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 短信回复表
 *
 */
public class SmsSendReply {
    private static final long serialVersionUID = 1L;

    //id
    private Long id;
    //短信派件表Id
    private Long smsSendId;
    //用户手机
    private String userPhone;
    //回复短信内容
    private String smsReplyContent;
    //短信回复的类型
    private Long smsReplyType;
    //平台客资电话
    private String platformPhone;
    //收件人手机
    private String receiptPhone;
    //审核状态
    private Long reviewedStatus;
    //创建时间
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * smsSendId has the same Long type as SmsSend.getId; nothing in this class checks that a
     * matching SmsSend exists.
     */
    public Long getSmsSendId() {
        return smsSendId;
    }

    public void setSmsSendId(Long smsSendId) {
        this.smsSendId = smsSendId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSmsReplyContent() {
        return smsReplyContent;
    }

    public void setSmsReplyContent(String smsReplyContent) {
        this.smsReplyContent = smsReplyContent;
    }

    /**
     * smsReplyType and reviewedStatus are boxed Longs, null until set, whose codes this class does
     * not interpret.
     */
    public Long getSmsReplyType() {
        return smsReplyType;
    }

    public void setSmsReplyType(Long smsReplyType) {
        this.smsReplyType = smsReplyType;
    }

    public String getPlatformPhone() {
        return platformPhone;
    }

    public void setPlatformPhone(String platformPhone) {
        this.platformPhone = platformPhone;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public Long getReviewedStatus() {
        return reviewedStatus;
    }

    public void setReviewedStatus(Long reviewedStatus) {
        this.reviewedStatus = reviewedStatus;
    }

    /**
     * Returns the stored Date itself rather than a copy, so changes made by the caller alter this
     * reply.
     */
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "SmsSendReply{" +
                "id=" + id +
                ", smsSendId=" + smsSendId +
                ", userPhone='" + userPhone + '\'' +
                ", smsReplyContent='" + smsReplyContent + '\'' +
                ", smsReplyType=" + smsReplyType +
                ", platformPhone='" + platformPhone + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", reviewedStatus=" + reviewedStatus +
                ", createTime=" + createTime +
                '}';
    }
}
