/*
 * One chat message. sendType decides which side it shows on and doubles as the adapter row kind.
 * msgType decides whether msgContent is text or an image address. stationUserPhone and phone
 * together locate the conversation for loading, polling and sending.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

/**
 * 微信咨询的一条消息
 * <p>
 * sendType says who wrote it and is also the row kind in ChatDescAdapter: 0 驿站客服（右侧），
 * 1 微信用户（左侧）. msgType "image" means msgContent is an image URL, anything else is text.
 */
public class WeixinConsultDesc implements MultiItemEntity {

    private Long id;

    /**
     * 发送方：0 驿站客服，1 微信用户
     */
    private Integer sendType;

    /**
     * 消息类型："text" 或 "image"
     */
    private String msgType;

    /**
     * 消息内容（文字或图片地址）
     */
    private String msgContent;

    private Date createTime;

    /**
     * 会话: 驿站用户电话号码与微信用户电话号码 (loadChat/pollingChat/sendMessage 以此定位会话)
     */
    private String stationUserPhone;
    private String phone;

    public WeixinConsultDesc() {
    }

    public void setStationUserPhone(String stationUserPhone) {
        this.stationUserPhone = stationUserPhone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSendType(Integer sendType) {
        this.sendType = sendType;
    }

    public String getMsgType() {
        return msgType;
    }

    /**
     * Compared with "image" exactly, so any other string, including null, renders as text.
     */
    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Date getCreateTime() {
        return createTime;
    }

    @Override
    public int getItemType() {
        // Unboxes sendType, so sendType must be set to 0 or 1 before the adapter asks; a null
        // sendType throws here.
        return sendType;
    }
}
