/*
 * Holds a user's SMS and telephone balances together with the id, name, phone and last recharge
 * time, as a mutable bean with a getter and setter per field.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

public class UserBalance {
    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 短信余额
     */
    private Long smsBalance;

    /**
     * 通话余额
     */
    private Long telephoneBalance;

    /**
     * 最后一次充值时间
     */
    private Date lastRechargeTime;

    /**
     * Leaves every field null, so both balances read null, not 0, until set. Code that unboxes
     * getSmsBalance() to a long must check for null first.
     */
    public UserBalance(){}

    public Long getId(){
        return this.id;
    }

    public void setId(Long id){
        this.id = id;
    }

    public String getUserName(){
        return this.userName;
    }

    public void setUserName(String userName){
        this.userName = userName;
    }

    public String getUserPhone(){
        return this.userPhone;
    }

    public void setUserPhone(String userPhone){
        this.userPhone = userPhone;
    }

    public Long getSmsBalance(){
        return this.smsBalance;
    }

    public void setSmsBalance(Long smsBalance){
        this.smsBalance = smsBalance;
    }

    public Long getTelephoneBalance(){
        return this.telephoneBalance;
    }

    public void setTelephoneBalance(Long telephoneBalance){
        this.telephoneBalance = telephoneBalance;
    }

    public Date getLastRechargeTime(){
        return this.lastRechargeTime;
    }

    /**
     * Keeps the caller's Date reference rather than a copy.
     */
    public void setLastRechargeTime(Date lastRechargeTime){
        this.lastRechargeTime = lastRechargeTime;
    }



    @Override
    public String toString() {
        // Prints unset balances as null, so a missing value can be told apart from a zero balance.
        return "UserBalance{" +
                "id=" + id +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", smsBalance=" + smsBalance +
                ", telephoneBalance=" + telephoneBalance +
                ", lastRechargeTime=" + lastRechargeTime +
                '}';
    }
}
