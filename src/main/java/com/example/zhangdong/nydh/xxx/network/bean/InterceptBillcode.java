/*
 * Holds one waybill number that the user has registered for interception, with its owner and
 * creation time. The billcode can be read and set, userPhone can only be set, and toString prints
 * all four fields.
 */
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

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBillcode() {
        return billcode;
    }

    /**
     * The billcode is stored as given, with no trimming or format check.
     */
    public void setBillcode(String billcode) {
        this.billcode = billcode;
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
