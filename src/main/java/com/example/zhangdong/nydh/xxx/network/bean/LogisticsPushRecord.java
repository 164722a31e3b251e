/*
 * Holds one record of pushing a parcel event to a courier company, either check-in (pushType 1) or
 * check-out (pushType 2). It also serves as a query object: params carries the time range, and the
 * other fields can be set as filters. Status, type and times are boxed, so any of them may be
 * null. toString prints everything, including the params map.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 物流节点推送记录
 * pushType: 1 入库，2 出库；pushStatus: 0/1 推送中，2 上传成功，3 上传失败，null 未推送
 * params 放查询时间范围 startTime、endTime (yyyy-MM-dd HH:mm:ss)
 *
 */
public class LogisticsPushRecord {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //运单号
    private String billcode;
    //收件人手机
    private String receiptPhone;
    //取件码
    private String pickUpCode;
    //物流公司编码
    private String logisticsCompany;
    //推送类型
    private Long pushType;
    //推送状态
    private Long pushStatus;
    //创建时间
    private Date createTime;
    //更新时间
    private Date updateTime;
    //查询参数
    private Map<String, Object> params = new HashMap<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    /**
     * When the object is used as a query, setting userPhone, billcode or receiptPhone narrows the
     * search to that value.
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    /**
     * pickUpCode has a getter but no setter, so a query cannot filter on it through this class.
     */
    public String getPickUpCode() {
        return pickUpCode;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Per the class notes, 1 means check-in and 2 means check-out. It is a Long, so compare by
     * value after a null check.
     */
    public Long getPushType() {
        return pushType;
    }

    public void setPushType(Long pushType) {
        this.pushType = pushType;
    }

    /**
     * Both 0 and 1 mean still pushing, 2 is uploaded and 3 is failed. Null means the record was
     * never pushed, so a null check has to come before any value comparison.
     */
    public Long getPushStatus() {
        return pushStatus;
    }

    public void setPushStatus(Long pushStatus) {
        this.pushStatus = pushStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Returns the map itself, not a copy, so putting "startTime" and "endTime" into it, for
     * example "2020-01-01 00:00:00", changes this object's query. It starts as an empty HashMap
     * and has no setter.
     */
    public Map<String, Object> getParams() {
        return params;
    }

    /**
     * The params map is printed through its own toString, so the time range shows in logs together
     * with the filters.
     */
    @Override
    public String toString() {
        return "LogisticsPushRecord{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", billcode='" + billcode + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", pickUpCode='" + pickUpCode + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", pushType=" + pushType +
                ", pushStatus=" + pushStatus +
                ", createTime=" + createTime +
                ", updateTime=" + updateTime +
                ", params=" + params +
                '}';
    }
}
