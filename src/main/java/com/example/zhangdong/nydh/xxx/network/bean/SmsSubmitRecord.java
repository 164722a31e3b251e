/*
 * One past SMS submission as listed by the server. The only setter is for userPhone, so the client
 * sets just the phone and reads every other field from the reply.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 短信提交记录
 *
 */
public class SmsSubmitRecord {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //短信模板Id
    private Long smsTemplateId;
    //短信模板名称
    private String smsTemplateName;
    //短信内容
    private String smsContent;
    //提交数量
    private Long parseCount;
    //提交时间
    private Date submitTime;
    //创建时间
    private Date createTime;

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getSmsTemplateName() {
        return smsTemplateName;
    }

    public String getSmsContent() {
        return smsContent;
    }

    /**
     * Number of messages in this submission. It is boxed, so it is null if the server left it out.
     */
    public Long getParseCount() {
        return parseCount;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Includes smsContent in full, so logging a record logs the message text it sent.
     */
    @Override
    public String toString() {
        return "SmsSubmitRecord{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", smsTemplateId=" + smsTemplateId +
                ", smsTemplateName='" + smsTemplateName + '\'' +
                ", smsContent='" + smsContent + '\'' +
                ", parseCount=" + parseCount +
                ", submitTime=" + submitTime +
                ", createTime=" + createTime +
                '}';
    }
}
