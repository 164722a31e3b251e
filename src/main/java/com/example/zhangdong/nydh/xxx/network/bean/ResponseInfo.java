/*
 * Envelope shared by server replies, with T as the payload type carried in data.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 服务器返回的统一格式: {"code":200,"desc":"...","data":...}
 *
 */
public class ResponseInfo<T> {
    //成功的返回码
    public static final int SUCCESS = 200;

    //返回码，200表示成功
    private int code;
    //描述信息，失败时为错误原因
    private String desc;
    //返回数据
    private T data;

    public ResponseInfo() {
    }

    /**
     * code为200时成功
     */
    public boolean isSuccess() {
        // code is a primitive int, so a reply with no code field leaves it at 0 and counts as a
        // failure. Any value other than 200, such as 500, fails too.
        return code == SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ResponseInfo{" +
                "code=" + code +
                ", desc='" + desc + '\'' +
                ", data=" + data +
                '}';
    }
}
