/*
 * Collects the filters for a query: the user, recipient and sub-account phone numbers, the bill
 * code, SMS status, pick-up code, logistics company, a query type and a creation-time range. Most
 * fields are plain getter and setter pairs, but the two time setters also copy their value into
 * the params map under the keys beginCreateTime and endCreateTime, so the map holds only those
 * time bounds that have been set. params has no getter or setter and is read only by toString.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询条件
 *
 */
public class QueryCriteria {

    //用户手机号(主账号手机号)
    private String userPhone;
    //收件人手机号
    private String receiptPhone;
    //运单号码
    private String billcode;
    //状态
    private Long smsStatus;
    //取件号
    private String pickUpCode;
    //物流公司
    private String logisticsCompany;
    //子账号手机号
    private String  subAccountPhone;

    //查询类型
    private long queryType;

    //所有参数
    private Map<String, String> params = new HashMap<>();
    //开始时间
    private String beginCreateTime;
    //结束时间
    private String endCreateTime;


    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getReceiptPhone() {
        return receiptPhone;
    }

    public void setReceiptPhone(String receiptPhone) {
        this.receiptPhone = receiptPhone;
    }

    public String getBillcode() {
        return billcode;
    }

    public void setBillcode(String billcode) {
        this.billcode = billcode;
    }

    public Long getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(Long smsStatus) {
        this.smsStatus = smsStatus;
    }

    public String getBeginCreateTime() {
        return beginCreateTime;
    }

    /**
     * Stores the value both in the field and in params; calling it again overwrites the map entry,
     * and calling it with null still adds the key, mapped to null, because HashMap accepts null
     * values.
     */
    public void setBeginCreateTime(String beginCreateTime) {
        this.beginCreateTime = beginCreateTime;
        params.put("beginCreateTime", beginCreateTime);
    }

    public String getEndCreateTime() {
        return endCreateTime;
    }

    /**
     * Mirrors setBeginCreateTime: after only this setter is called, params holds the single key
     * endCreateTime; beginCreateTime is added only if its own setter is also called.
     */
    public void setEndCreateTime(String endCreateTime) {
        this.endCreateTime = endCreateTime;
        params.put("endCreateTime", endCreateTime);
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getSubAccountPhone() {
        return subAccountPhone;
    }

    public void setSubAccountPhone(String subAccountPhone) {
        this.subAccountPhone = subAccountPhone;
    }

    /**
     * queryType is a primitive long that reads 0 until setQueryType is called, so an unset query
     * type cannot be told apart from an explicit 0, unlike smsStatus, whose boxed Long stays null
     * until set.
     */
    public long getQueryType() {
        return queryType;
    }

    public void setQueryType(long queryType) {
        this.queryType = queryType;
    }

    @Override
    public String toString() {
        // params is printed through the map's own toString, e.g. {beginCreateTime=...,
        // endCreateTime=...}, and HashMap does not fix the order of its keys.
        return "QueryCriteria{" +
                "userPhone='" + userPhone + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", billcode='" + billcode + '\'' +
                ", smsStatus=" + smsStatus +
                ", pickUpCode='" + pickUpCode + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", subAccountPhone='" + subAccountPhone + '\'' +
                ", queryType=" + queryType +
                ", params=" + params +
                ", beginCreateTime='" + beginCreateTime + '\'' +
                ", endCreateTime='" + endCreateTime + '\'' +
                '}';
    }
}
