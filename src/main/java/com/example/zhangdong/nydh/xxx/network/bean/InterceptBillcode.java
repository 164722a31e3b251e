package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 备案拦截的运单号
 *
 */
public class InterceptBillcode {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //运单号
    private String billcode;
    //创建时间
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        return "InterceptBillcode{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", billcode='" + billcode + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
