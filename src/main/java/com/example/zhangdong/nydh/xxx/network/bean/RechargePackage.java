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

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPackageType() {
        return packageType;
    }

    public void setPackageType(Long packageType) {
        this.packageType = packageType;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public Long getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(Long giftBalance) {
        this.giftBalance = giftBalance;
    }

    public String getPackageDesc() {
        return packageDesc;
    }

    public void setPackageDesc(String packageDesc) {
        this.packageDesc = packageDesc;
    }
}
