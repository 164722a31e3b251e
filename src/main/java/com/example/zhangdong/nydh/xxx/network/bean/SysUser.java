/*
 * Account record shared by the authentication screens. The client fills loginName, password,
 * userName and salt, and the login reply adds userAuthority. Every field is a plain string except
 * userAuthority, which stays null until a login reply supplies it.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 登录用户
 * <p>
 * Sent as the body of the login, register, captcha and password calls, returned by the login call
 * and kept as JSON in the "loginUser" preference (DataSaveUtil), password included. The register
 * and password screens bind userName, loginName, password and salt both ways.
 */
public class SysUser {

    /**
     * 登录帐号（手机号）
     */
    private String loginName;

    /**
     * 密码
     */
    private String password;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 短信验证码
     */
    private String salt;

    /**
     * 用户权限
     */
    private UserAuthority userAuthority;

    public SysUser() {
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSalt() {
        return salt;
    }

    /**
     * Carries the SMS verification code, and whatever is set here goes out with the next register,
     * captcha or password request.
     */
    public void setSalt(String salt) {
        this.salt = salt;
    }

    /**
     * Null when the server sent none; callers read its flags straight away, so the login reply
     * should always carry it.
     */
    public UserAuthority getUserAuthority() {
        return userAuthority;
    }

    /**
     * Leaves the password out.
     */
    @Override
    public String toString() {
        // Also omits salt, so the verification code does not appear in this text.
        return "SysUser{" +
                "loginName='" + loginName + '\'' +
                ", userName='" + userName + '\'' +
                ", userAuthority=" + userAuthority +
                '}';
    }
}
