/*
 * One entry of the balance history as read from the server. The amounts before, of and after the
 * change are all in 厘. The only setter is userPhone, which names whose history is asked for.
 */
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

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Long getBalanceBefore() {
        return balanceBefore;
    }

    /**
     * Converts like the others, so 2500 shows as 2.5元. It is boxed, so it is null when absent.
     */
    public Long getBalanceChange() {
        return balanceChange;
    }

    public Long getBalanceAfter() {
        return balanceAfter;
    }

    public String getChangeDesc() {
        return changeDesc;
    }

    public Date getCreateTime() {
        return createTime;
    }
}
