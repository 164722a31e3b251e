/*
 * Store promotion profile that the edit screen binds field by field, and which goes through
 * review. Images travel inside it as imagesList, and the review outcome comes back through
 * reviewedStatus and reviewedRemark.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.List;

/**
 * 门店宣传信息
 * <p>
 * Bound both ways to activity_propaganda (variable "store"). branding holds the chosen Branding
 * ids as one comma-separated text, e.g. "1,4,7".
 */
public class StorePropaganda {

    private Long id;

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 门店名称
     */
    private String stationName;

    /**
     * 联系电话
     */
    private String stationContact;

    /**
     * 门店介绍
     */
    private String stationDesc;

    /**
     * 取件地址
     */
    private String pickUpAddress;

    /**
     * 营业开始时间
     */
    private String startWorkTime;

    /**
     * 营业结束时间
     */
    private String endWorkTime;

    /**
     * 所选品牌id，逗号分隔
     */
    private String branding;

    /**
     * 门店展示图片
     */
    private List<StoreImages> imagesList;

    /**
     * 审核状态：1 待审核，2 审核不通过，3 审核通过
     */
    private Long reviewedStatus;

    /**
     * 审核备注（不通过原因）
     */
    private String reviewedRemark;

    public StorePropaganda() {
    }

    public Long getId() {
        return id;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    /**
     * Setters sit beside the getters because the form writes user edits straight back into this
     * object.
     */
    public String getStationContact() {
        return stationContact;
    }

    public void setStationContact(String stationContact) {
        this.stationContact = stationContact;
    }

    public String getStationDesc() {
        return stationDesc;
    }

    public void setStationDesc(String stationDesc) {
        this.stationDesc = stationDesc;
    }

    public String getPickUpAddress() {
        return pickUpAddress;
    }

    public void setPickUpAddress(String pickUpAddress) {
        this.pickUpAddress = pickUpAddress;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    /**
     * Split on commas to get the ids: "1,4,7" gives 1, 4 and 7. The value is text, not a list, and
     * it is null when nothing was stored.
     */
    public String getBranding() {
        return branding;
    }

    /**
     * Build it by joining the chosen ids with commas and no spaces, matching the stored form; ids
     * 2 and 9 give "2,9".
     */
    public void setBranding(String branding) {
        this.branding = branding;
    }

    /**
     * Hands back the stored list itself (callers append the "增加" tile to it).
     */
    public List<StoreImages> getImagesList() {
        return imagesList;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here.
     */
    public void setImagesList(List<StoreImages> imagesList) {
        this.imagesList = imagesList;
    }

    /**
     * Null until reviewed; callers compare it with == 1/2/3, which throws on null.
     */
    public Long getReviewedStatus() {
        return reviewedStatus;
    }

    /**
     * Reason for rejection; it matters when reviewedStatus is 2.
     */
    public String getReviewedRemark() {
        return reviewedRemark;
    }
}
