package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 余额账单（一次余额变动）
 * <p>
 * Balances are in thousandths of a yuan (1000 = 1元).
 */
public class UserBalanceBill {

    private Long id;

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 变动前余额（厘）
     */
    private Long balanceBefore;

    /**
     * 变动金额（厘）
     */
    private Long balanceChange;

    /**
     * 变动后余额（厘）
     */
    private Long balanceAfter;

    /**
     * 变动说明
     */
    private String changeDesc;

    private Date createTime;

    public UserBalanceBill() {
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

    public Long getBalanceBefore() {
        return balanceBefore;
    }

    public void setBalanceBefore(Long balanceBefore) {
        this.balanceBefore = balanceBefore;
    }

    public Long getBalanceChange() {
        return balanceChange;
    }

    public void setBalanceChange(Long balanceChange) {
        this.balanceChange = balanceChange;
    }

    public Long getBalanceAfter() {
        return balanceAfter;
    }

    public void setBalanceAfter(Long balanceAfter) {
        this.balanceAfter = balanceAfter;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public void setChangeDesc(String changeDesc) {
        this.changeDesc = changeDesc;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
