/*
 * Serves two directions. When an order is created, the client fills only userPhone, packageId and
 * payType through the setters. Records read back carry the amount, pay status, remark, time and
 * the nested package. For customer-service recharges rechargePackage is null, so package details
 * exist only when it is non-null, while packageType and rechargeBalance sit on the record itself.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 充值记录，也是创建充值订单的请求体
 * <p>
 * Money amounts are in thousandths of a yuan (1000 = 1元).
 */
public class RechargeRecord {

    private Long id;

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 充值套餐id
     */
    private Long packageId;

    /**
     * 充值套餐（客服充值时为空）
     */
    private RechargePackage rechargePackage;

    /**
     * 套餐类型：0 短信，其他 电话
     */
    private Long packageType;

    /**
     * 充值金额（厘）
     */
    private Long rechargeBalance;

    /**
     * 支付方式：0 微信，1 支付宝，其他 人工
     */
    private Long payType;

    /**
     * 支付状态：0 待支付，1 已支付，其他 无需支付
     */
    private Long payStatus;

    /**
     * 备注
     */
    private String remark;

    private Date createTime;

    public RechargeRecord() {
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public RechargePackage getRechargePackage() {
        return rechargePackage;
    }

    public Long getPackageType() {
        return packageType;
    }

    /**
     * In 厘, so 50000 is 50元; divide by 1000 for display.
     */
    public Long getRechargeBalance() {
        return rechargeBalance;
    }

    public Long getPayType() {
        return payType;
    }

    /**
     * 0 is WeChat Pay and 1 is Alipay. Every other value is read as manual, so a new payment
     * method needs a code of its own.
     */
    public void setPayType(Long payType) {
        this.payType = payType;
    }

    public Long getPayStatus() {
        return payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
