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

    public Long getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(Long smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public String getSmsTemplateName() {
        return smsTemplateName;
    }

    public void setSmsTemplateName(String smsTemplateName) {
        this.smsTemplateName = smsTemplateName;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public Long getParseCount() {
        return parseCount;
    }

    public void setParseCount(Long parseCount) {
        this.parseCount = parseCount;
    }

    public Date getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(Date submitTime) {
        this.submitTime = submitTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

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
