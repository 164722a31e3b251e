/*
 * Holds one logistics company's collection-push setting for a user phone, as exchanged with the
 * server. Only id, logisticsCompany and status can be read back; userPhone can only be set.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 物流公司代收推送设置
 * status 为0表示已开通代收
 *
 */
public class LogisticsPushSettings {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //物流公司编码
    private String logisticsCompany;
    //开通状态
    private Long status;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * Boxed Long, so it is null when the server left it out. Compare with 0L through equals or
     * after a null check, since unboxing null throws.
     */
    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "LogisticsPushSettings{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", logisticsCompany='" + logisticsCompany + '\'' +
                ", status=" + status +
                '}';
    }
}
