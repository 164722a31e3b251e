/*
 * Pairs a Bluetooth printer's display name with its MAC address. The no-argument constructor lets
 * a JSON parser rebuild the saved choice, and the two-argument one sets both fields at once,
 * including the hint text.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 打印取货码所选的蓝牙设备，以 JSON 保存在 "saveMyDevices"
 * <p>
 * When no real device is chosen, PrintBarCodeActivity shows a hint in both fields instead.
 */
public class MyDevices {

    /**
     * 设备名称
     */
    private String name;

    /**
     * 设备MAC地址
     */
    private String mac;

    public MyDevices() {
    }

    public MyDevices(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }
}
