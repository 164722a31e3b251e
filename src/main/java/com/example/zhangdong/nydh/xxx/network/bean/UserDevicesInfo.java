/*
 * Device record used when uploading device details and when removing the push alias. It has no
 * setters or getters, so its fields can only be read back through toString.
 */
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
