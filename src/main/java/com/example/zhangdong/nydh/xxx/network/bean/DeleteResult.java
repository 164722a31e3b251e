/*
 * Holds the state code of one element in the old delete response; only toString reads it.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 旧接口删除扫描记录的返回: [{"state":"1001"}]
 *
 */
public class DeleteResult {
    //状态码
    private String state;

    @Override
    public String toString() {
        return "DeleteResult{" +
                "state='" + state + '\'' +
                '}';
    }
}
