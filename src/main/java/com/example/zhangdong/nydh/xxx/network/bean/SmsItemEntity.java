/*
 * Wraps one SmsSendReply together with a type code, SEND or REPLY, so a multi-type list adapter
 * can choose a layout for each item; getItemType returns smsType unchanged.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 短信聊天实体
 *
 */
public class SmsItemEntity implements MultiItemEntity {
    //短信类型：发送短信
    public static final int SEND=0;
    //短信类型：短信回复
    public static final int REPLY=1;

    //短信类型
    private int smsType;
    private SmsSendReply smsSendReply;

    /**
     * The no-argument constructor leaves smsType at 0, which equals SEND, and leaves smsSendReply
     * null.
     */
    public SmsItemEntity(){}

    public SmsItemEntity(int smsType, SmsSendReply smsSendReply) {
        this.smsType = smsType;
        this.smsSendReply = smsSendReply;
    }

    public SmsSendReply getSmsSendReply() {
        return smsSendReply;
    }

    public void setSmsSendReply(SmsSendReply smsSendReply) {
        this.smsSendReply = smsSendReply;
    }

    public int getSmsType() {
        return smsType;
    }

    public void setSmsType(int smsType) {
        this.smsType = smsType;
    }

    @Override
    public int getItemType() {
        return smsType;
    }

    @Override
    public String toString() {
        return "SmsItemEntity{" +
                "smsType=" + smsType +
                ", smsSendReply=" + smsSendReply +
                '}';
    }
}
