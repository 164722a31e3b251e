/*
 * Describes a recharge package as read from the server; it has only getters. Amounts convert to
 * yuan by dividing by 1000, so a giftBalance of 2500 shows as 2.5元. packageType 0 picks the SMS
 * kind, and any other value means phone.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 充值套餐
 * <p>
 * Money amounts are in thousandths of a yuan (1000 = 1元).
 */
public class RechargePackage {

    private Long id;

    /**
     * 套餐类型：0 短信，其他 电话
     */
    private Long packageType;

    /**
     * 套餐名称
     */
    private String packageName;

    /**
     * 赠送金额（厘）
     */
    private Long giftBalance;

    /**
     * 套餐说明
     */
    private String packageDesc;

    public RechargePackage() {
    }

    public Long getId() {
        return id;
    }

    public Long getPackageType() {
        return packageType;
    }

    public String getPackageName() {
        return packageName;
    }

    public Long getGiftBalance() {
        return giftBalance;
    }

    public String getPackageDesc() {
        return packageDesc;
    }
}
