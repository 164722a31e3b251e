package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 旧接口登录的返回: [{"state":"..."}]
 *
 */
public class OldLoginResponse {
    //状态码
    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "OldLoginResponse{" +
                "state='" + state + '\'' +
                '}';
    }
}
