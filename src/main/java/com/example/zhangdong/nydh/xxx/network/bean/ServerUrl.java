/*
 * Names a selectable server base address. Because url ends with "/", request paths are appended
 * without adding a separator, so the base plus "login" gives .../login.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 服务器地址
 *
 */
public class ServerUrl {
    //名称
    private String name;
    //地址，以"/"结尾
    private String url;

    public ServerUrl() {
    }

    public ServerUrl(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ServerUrl{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                '}';
    }
}
