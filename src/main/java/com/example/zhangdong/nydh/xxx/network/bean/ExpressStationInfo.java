/*
 * Holds a courier station's registration: the owner's phone and name, the station's name, phone
 * and address, the URLs of the storefront and ID-card photos, and the review outcome. The review
 * status and remark have getters only, so their values come from the server rather than from any
 * setter here. toString prints every field for logging.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 快递驿站信息
 * reviewedStatus: 3 审核通过，2 审核不通过（原因见 reviewedRemark），其他为审核中
 *
 */
public class ExpressStationInfo {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //负责人姓名
    private String userName;
    //驿站名称
    private String stationName;
    //驿站电话
    private String stationContact;
    //所在省市区
    private String provinceAndCity;
    //详细地址
    private String address;
    //门头照片地址
    private String doorHead;
    //身份证正面照片地址
    private String cardPositive;
    //身份证反面照片地址
    private String cardNegative;
    //审核状态
    private Long reviewedStatus;
    //审核备注
    private String reviewedRemark;
    //创建时间
    private Date createTime;

    /**
     * userPhone has a setter but no getter in this class; toString reads it.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * stationName and stationContact belong to the station, while userName is the person in
     * charge.
     */
    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getStationContact() {
        return stationContact;
    }

    public void setStationContact(String stationContact) {
        this.stationContact = stationContact;
    }

    /**
     * provinceAndCity holds the region as one string, and address holds the detailed location
     * within it.
     */
    public String getProvinceAndCity() {
        return provinceAndCity;
    }

    public void setProvinceAndCity(String provinceAndCity) {
        this.provinceAndCity = provinceAndCity;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * doorHead, cardPositive and cardNegative each hold a URL or path of an uploaded photo, not
     * image data.
     */
    public String getDoorHead() {
        return doorHead;
    }

    public void setDoorHead(String doorHead) {
        this.doorHead = doorHead;
    }

    public String getCardPositive() {
        return cardPositive;
    }

    public void setCardPositive(String cardPositive) {
        this.cardPositive = cardPositive;
    }

    public String getCardNegative() {
        return cardNegative;
    }

    public void setCardNegative(String cardNegative) {
        this.cardNegative = cardNegative;
    }

    /**
     * The value is a Long. Only 3 (approved) and 2 (rejected) are distinct cases, and anything
     * else, null included, means under review. Compare by value after a null check.
     */
    public Long getReviewedStatus() {
        return reviewedStatus;
    }

    /**
     * Holds the rejection reason, which is meaningful when the status is 2.
     */
    public String getReviewedRemark() {
        return reviewedRemark;
    }

    /**
     * Prints all thirteen fields as stored, including the owner's phone and the photo URLs.
     */
    @Override
    public String toString() {
        return "ExpressStationInfo{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", userName='" + userName + '\'' +
                ", stationName='" + stationName + '\'' +
                ", stationContact='" + stationContact + '\'' +
                ", provinceAndCity='" + provinceAndCity + '\'' +
                ", address='" + address + '\'' +
                ", doorHead='" + doorHead + '\'' +
                ", cardPositive='" + cardPositive + '\'' +
                ", cardNegative='" + cardNegative + '\'' +
                ", reviewedStatus=" + reviewedStatus +
                ", reviewedRemark='" + reviewedRemark + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
