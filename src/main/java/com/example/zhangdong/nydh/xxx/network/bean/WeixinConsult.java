/*
 * One WeChat conversation in the consult list. The nickname, avatar address and phone identify the
 * WeChat user, and badge carries that conversation's unread count.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 微信咨询会话（一位微信用户与驿站的对话）
 * <p>
 * Also the body of getNotReadCount, which only fills stationUserPhone.
 */
public class WeixinConsult {

    /**
     * 驿站用户电话号码
     */
    private String stationUserPhone;

    /**
     * 微信用户昵称
     */
    private String nickName;

    /**
     * 微信用户头像地址
     */
    private String headimgurl;

    /**
     * 微信用户电话号码
     */
    private String phone;

    /**
     * 未读消息数
     */
    private Integer badge;

    public WeixinConsult() {
    }

    /**
     * The only setter; it is enough to build the getNotReadCount body.
     */
    public void setStationUserPhone(String stationUserPhone) {
        this.stationUserPhone = stationUserPhone;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Null when the server sent no count.
     */
    public Integer getBadge() {
        // Treat null as 0 before showing a badge, since unboxing null throws.
        return badge;
    }
}
