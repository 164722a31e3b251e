/*
 * Backs the login form's phone and password fields through two-way binding. It has only a
 * no-argument constructor and plain accessors, with no checks on the values.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 登录页表单的帐号和密码（两路绑定到 activity_new_login）
 * <p>
 * The password accessor keeps the spelling "passowrd" that the login binding and
 * SubAccountUpdateActivity use, so the JSON key is "passowrd" too.
 */
public class AppUser {

    /**
     * 登录手机号
     */
    private String userPhone;

    /**
     * 密码
     */
    private String passowrd;

    public AppUser() {
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getPassowrd() {
        return passowrd;
    }

    public void setPassowrd(String passowrd) {
        this.passowrd = passowrd;
    }
}
