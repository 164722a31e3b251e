/*
 * Carries the outcome of an online check as four independent fields: a title, a logistics company
 * name, a showAlert flag, and a payload kept as a raw JSON string that this class never parses.
 * showAlert is a primitive boolean, so it reads false until set, while the three strings start as
 * null.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 在线检查结果
 *
 */
public class OnlineCheckResult {
    private String title;
    private String logisticsCompany;
    private boolean showAlert;
    private String objectJson;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public boolean isShowAlert() {
        return showAlert;
    }

    public void setShowAlert(boolean showAlert) {
        this.showAlert = showAlert;
    }

    public String getObjectJson() {
        return objectJson;
    }

    public void setObjectJson(String objectJson) {
        this.objectJson = objectJson;
    }
}
