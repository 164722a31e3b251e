package com.example.zhangdong.nydh.xxx.network;

import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;

/**
 * 描述：请求异常。两种来源：
 * 1. 网络或解析出错（超时、连接失败、数据解析失败...），message 为已转换的中文提示，getResponseInfo() 为 null；
 * 2. 服务器返回了非成功的 ResponseInfo，message 取其 desc，getResponseInfo() 可读出 code。
 */
public class HttpRequestException extends Exception {
    private static final long serialVersionUID = 1L;

    //服务器返回的错误信息，网络错误时为null
    private final ResponseInfo responseInfo;

    /**
     * 网络或解析错误
     * @param cause 原始异常
     * @param message 提示信息
     */
    public HttpRequestException(Throwable cause, String message) {
        super(message, cause);
        this.responseInfo = null;
    }

    /**
     * 服务器返回错误
     * @param response 服务器返回的数据
     */
    public HttpRequestException(ResponseInfo response) {
        super(response.getDesc());
        this.responseInfo = response;
    }

    /**
     * 服务器错误时返回 desc，否则返回转换后的提示信息
     */
    @Override
    public String getMessage() {
        if (responseInfo != null) {
            return responseInfo.getDesc();
        }
        return super.getMessage();
    }

    /**
     * 服务器返回的数据，网络或解析错误时为null
     */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }
}
