package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 用户设备信息（上传设备、移除推送别名）
 *
 */
public class UserDevicesInfo {
    //id
    private Long id;
    //用户手机
    private String userPhone;
    //设备Id
    private String devicesId;
    //设备型号
    private String devicesModel;
    //应用版本
    private String appVersion;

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

    public String getDevicesId() {
        return devicesId;
    }

    public void setDevicesId(String devicesId) {
        this.devicesId = devicesId;
    }

    public String getDevicesModel() {
        return devicesModel;
    }

    public void setDevicesModel(String devicesModel) {
        this.devicesModel = devicesModel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public String toString() {
        return "UserDevicesInfo{" +
                "id=" + id +
                ", userPhone='" + userPhone + '\'' +
                ", devicesId='" + devicesId + '\'' +
                ", devicesModel='" + devicesModel + '\'' +
                ", appVersion='" + appVersion + '\'' +
                '}';
    }
}
