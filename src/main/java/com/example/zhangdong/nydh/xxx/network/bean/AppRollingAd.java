/*
 * Holds one item from the server that can serve as a carousel ad, a launch ad or a notice. The
 * fields are exposed through plain getters and setters, and toString prints all of them for
 * logging.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 轮播广告、启动广告和公告
 * noticeLevel 为1时是紧急通知，首页弹框提示一次（按id记住已确认）
 *
 */
public class AppRollingAd {
    //id
    private Long id;
    //公告内容或广告标题
    private String content;
    //广告图片地址
    private String imageUrl;
    //点击广告打开的网页，为空则不可点击
    private String targetUrl;
    //公告级别，1 紧急
    private Long noticeLevel;
    //创建时间
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    /**
     * The value is a Long and may be null. To check for the urgent level 1, compare by value after
     * a null check, because == on two Long objects compares references.
     */
    public Long getNoticeLevel() {
        return noticeLevel;
    }

    public void setNoticeLevel(Long noticeLevel) {
        this.noticeLevel = noticeLevel;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * Prints every field as stored, with the URLs quoted and null values shown as null.
     */
    @Override
    public String toString() {
        return "AppRollingAd{" +
                "id=" + id +
                ", content='" + content + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", targetUrl='" + targetUrl + '\'' +
                ", noticeLevel=" + noticeLevel +
                ", createTime=" + createTime +
                '}';
    }
}
