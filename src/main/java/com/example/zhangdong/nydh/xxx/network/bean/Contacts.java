/*
 * Holds one customer in the user's phone book: who owns the entry, the customer's name and number,
 * a tag, a remark and the creation time. Plain accessors expose the fields, and toString prints
 * them all.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.Date;

/**
 * 客户（电话本联系人）
 *
 */
public class Contacts {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //客户名称
    private String contactsName;
    //客户手机
    private String contactsPhone;
    //客户标记，0 普通客户，1 拦截客户
    private Long customerTag;
    //备注
    private String remark;
    //创建时间
    private Date createTime;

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

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsPhone() {
        return contactsPhone;
    }

    public void setContactsPhone(String contactsPhone) {
        this.contactsPhone = contactsPhone;
    }

    /**
     * The value is a Long and may be null. Telling an intercepted customer (1) from a normal one
     * (0) needs a null check and a comparison by value.
     */
    public Long getCustomerTag() {
        return customerTag;
    }

    public void setCustomerTag(Long customerTag) {
        this.customerTag = customerTag;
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

    /**
     * Prints every field as stored, including both phone numbers and the remark.
     */
    @Override
    public String toString() {
        return "Contacts{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", contactsName='" + contactsName + '\'' +
                ", contactsPhone='" + contactsPhone + '\'' +
                ", customerTag=" + customerTag +
                ", remark='" + remark + '\'' +
                ", createTime=" + createTime +
                '}';
    }
}
