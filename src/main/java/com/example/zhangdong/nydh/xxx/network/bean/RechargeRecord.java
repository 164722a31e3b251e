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

    public Long getPackageId() {
        return packageId;
    }

    public void setPackageId(Long packageId) {
        this.packageId = packageId;
    }

    public RechargePackage getRechargePackage() {
        return rechargePackage;
    }

    public void setRechargePackage(RechargePackage rechargePackage) {
        this.rechargePackage = rechargePackage;
    }

    public Long getPackageType() {
        return packageType;
    }

    public void setPackageType(Long packageType) {
        this.packageType = packageType;
    }

    public Long getRechargeBalance() {
        return rechargeBalance;
    }

    public void setRechargeBalance(Long rechargeBalance) {
        this.rechargeBalance = rechargeBalance;
    }

    public Long getPayType() {
        return payType;
    }

    public void setPayType(Long payType) {
        this.payType = payType;
    }

    public Long getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Long payStatus) {
        this.payStatus = payStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
