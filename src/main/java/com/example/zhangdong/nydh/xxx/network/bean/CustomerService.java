/*
 * Holds one customer-service contact: a name, a WeChat ID, a phone number and the region it
 * covers. It is a plain holder with a no-argument constructor and accessors.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 客服联系方式
 */
public class CustomerService {

    /**
     * 客服名称
     */
    private String name;

    /**
     * 微信号
     */
    private String wxCode;

    /**
     * 联系电话（没有微信号时显示）
     */
    private String contactNumber;

    /**
     * 负责区域
     */
    private String region;

    public CustomerService() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }

    /**
     * Per the field notes, this number is what gets shown when wxCode is empty.
     */
    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
