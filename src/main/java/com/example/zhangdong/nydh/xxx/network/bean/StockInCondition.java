/*
 * Collects the filters for a stock-in list query in one mutable object, with a nested
 * DateCondition for the date part. The constructor creates that DateCondition up front, so callers
 * can set dates through getParams() without a null check unless setParams(null) is called later.
 * String and boxed Long filters start as null, which keeps an unset filter apart from one set to a
 * value. queryType is a primitive and starts at 0.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 入库列表的查询条件
 */
public class StockInCondition {

    /**
     * Runs after the field declarations below are initialized. params has no initializer of its
     * own, so this assignment is its only default.
     */
    public StockInCondition() {
        params = new DateCondition();
    }

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 快递单号
     */
    private String billcode;

    /**
     * 收件人电话号码
     */
    private String receiptPhone;

    /**
     * 短信条码
     */
    private String smsNumber;

    /**
     * 物流公司
     */
    private String logisticsCompany;

    private String smsDataId;


    /**
     * 快递包裹状态
     */
    private Long packageStatus;

    private Long featuresId;

    private String subAccountPhone;

    /**
     * Primitive long, so it can never be null and an untouched condition reports 0. getQueryType
     * and setQueryType use long, not Long.
     */
    private long queryType;//查询类型

    /**
     * 日期条件
     */
    private DateCondition params ;

    public DateCondition getParams() {
        return params;
    }

    /**
     * Replaces the object made by the constructor. Passing null makes getParams return null and
     * makes toString print params=null.
     */
    public void setParams(DateCondition params) {
        this.params = params;
    }

    public String getUserPhone() {
        return userPhone;
    }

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

    public String getSmsNumber() {
        return smsNumber;
    }

    public void setSmsNumber(String smsNumber) {
        this.smsNumber = smsNumber;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getSmsDataId() {
        return smsDataId;
    }

    public void setSmsDataId(String smsDataId) {
        this.smsDataId = smsDataId;
    }

    public Long getPackageStatus() {
        return packageStatus;
    }

    public void setPackageStatus(Long packageStatus) {
        this.packageStatus = packageStatus;
    }


    public Long getFeaturesId() {
        return featuresId;
    }

    public void setFeaturesId(Long featuresId) {
        this.featuresId = featuresId;
    }

    public String getSubAccountPhone() {
        return subAccountPhone;
    }

    public void setSubAccountPhone(String subAccountPhone) {
        this.subAccountPhone = subAccountPhone;
    }

    public long getQueryType(){
        return queryType;
    }

    public void setQueryType(long type){
        this.queryType = type;
    }

    @Override
    public String toString() {
        // Nests params through DateCondition's own toString, so that part of the text depends on
        // that class.
        return "StockInCondition{" +
                "userPhone='" + userPhone + '\'' +
                ", billcode='" + billcode + '\'' +
                ", receiptPhone='" + receiptPhone + '\'' +
                ", smsNumber='" + smsNumber + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", smsDataId='" + smsDataId + '\'' +
                ", packageStatus=" + packageStatus +
                ", featuresId=" + featuresId +
                ", subAccountPhone='" + subAccountPhone + '\'' +
                ", queryType=" + queryType +
                ", params=" + params +
                '}';
    }
}
