/*
 * Holds one SMS draft built from photo recognition: the owner, the chosen template, the number of
 * saved items, an optional scheduled send time and the creation and update times. userPhone is the
 * only field with a setter here; the others are read-only.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 短信草稿（未发送或定时发送的拍照识别数据）
 * sendTime 不为空表示定时发送
 *
 */
public class ImageParseDrafts {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //短信模板Id
    private Long smsTemplateId;
    //短信模板名称
    private String smsTemplateName;
    //保存数量
    private Long parseCount;
    //定时发送时间
    private Date sendTime;
    //创建时间
    private Date createTime;
    //更新时间
    private Date updateTime;

    public Long getId() {
        return id;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Long getSmsTemplateId() {
        return smsTemplateId;
    }

    public String getSmsTemplateName() {
        return smsTemplateName;
    }

    /**
     * The count is a Long and may be null, so unboxing it without a check can throw.
     */
    public Long getParseCount() {
        return parseCount;
    }

    /**
     * A non-null value makes this a scheduled send, and null means the draft is not scheduled.
     */
    public Date getSendTime() {
        return sendTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Prints all eight fields as stored, including the send time.
     */
    @Override
    public String toString() {
        return "ImageParseDrafts{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", smsTemplateId=" + smsTemplateId +
                ", smsTemplateName='" + smsTemplateName + '\'' +
                ", parseCount=" + parseCount +
                ", sendTime=" + sendTime +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                '}';
    }
}
