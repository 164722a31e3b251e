/*
 * Maps one element of the legacy login reply; since that reply is a JSON array, it parses as a
 * list of these.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 旧接口登录的返回: [{"state":"..."}]
 *
 */
public class OldLoginResponse {
    //状态码
    private String state;

    @Override
    public String toString() {
        return "OldLoginResponse{" +
                "state='" + state + '\'' +
                '}';
    }
}
