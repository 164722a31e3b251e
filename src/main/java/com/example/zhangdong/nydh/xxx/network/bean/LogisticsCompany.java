/*
 * Holds one courier company in the collection-management list, combining local facts (name, code,
 * icon, support flag) with the server state (opened flag and push settings).
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 快递公司（代收管理列表的一项）
 * <p>
 * Built locally by ExpressStationOpeningActivity.initAdapterData: enable says whether the app
 * supports the company yet, serverEnable whether the station has opened collection for it on the
 * server (its LogisticsPushSettings status 0). companyCode matches the logisticsCompany codes the
 * server uses ("1" 申通 ...).
 */
public class LogisticsCompany {

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 公司编码
     */
    private String companyCode;

    /**
     * 是否已对接（本地）
     */
    private boolean enable;

    /**
     * 是否已在服务端开通代收
     */
    private boolean serverEnable;

    /**
     * 图标资源id
     */
    private int icon;

    /**
     * 代收说明
     */
    private String desc;

    /**
     * 服务端的代收设置（未开通过时为空）
     */
    private LogisticsPushSettings pushSettings;

    public LogisticsCompany() {
    }

    /**
     * With this constructor, serverEnable starts false and desc and pushSettings stay null until
     * their setters run.
     */
    public LogisticsCompany(String companyName, String companyCode, boolean enable, int icon) {
        this.companyName = companyName;
        this.companyCode = companyCode;
        this.enable = enable;
        this.icon = icon;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public boolean isEnable() {
        return enable;
    }

    /**
     * This flag reflects the server's state and stays false until setServerEnable(true) is called.
     */
    public boolean isServerEnable() {
        return serverEnable;
    }

    public void setServerEnable(boolean serverEnable) {
        this.serverEnable = serverEnable;
    }

    /**
     * Returns an Android resource id for the icon, not a URL.
     */
    public int getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Stays null for companies that have never been opened for collection, so check it before
     * reading the settings.
     */
    public LogisticsPushSettings getPushSettings() {
        return pushSettings;
    }

    public void setPushSettings(LogisticsPushSettings pushSettings) {
        this.pushSettings = pushSettings;
    }
}
