/*
 * Plain bean that Room maps to tab_SubAccount; it is also used as a request and reply object and
 * has only getters and setters. Room maps every field except code, so the DAO reads and writes
 * eight columns. The index on subAccountPhone serves the DAO's lookup by that phone.
 */
package com.example.zhangdong.nydh.xxx.network.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.Index;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * 子帐号. One row of tab_SubAccount, a local copy of the server's sub-accounts of a main account
 * (ids come from the server). Also the body and reply of the UserService sub-account calls.
 */
@Entity(tableName = "tab_SubAccount", indices = {@Index("subAccountPhone")})
public class SubAccount {

    // Not autoGenerate, so the supplied value is the key. Inserting an id already present fails
    // under the DAO's INSERT OR ABORT.
    @PrimaryKey
    private Long id;
    private String userPhone;           //主帐号手机
    private String subAccountName;      //子帐号名称
    private String subAccountPhone;     //子帐号手机
    // Both Date fields are stored as integer columns through DateConverters.
    private Date createTime;
    private Date updateTime;
    private String remark;              //备注
    private String password;            //子帐号密码

    /**
     * 验证码, sent with the add request only; not stored.
     */
    @Ignore
    private String code;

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

    public String getSubAccountName() {
        return subAccountName;
    }

    public void setSubAccountName(String subAccountName) {
        this.subAccountName = subAccountName;
    }

    public String getSubAccountPhone() {
        return subAccountPhone;
    }

    public void setSubAccountPhone(String subAccountPhone) {
        this.subAccountPhone = subAccountPhone;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
