/*
 * Wraps a list of SmsSign entries in a field named datas; the list is stored and returned as the
 * same reference and is null until set.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.List;

public class SmsSignHeader {
    private List<SmsSign> datas;

    public List<SmsSign> getDatas() {
        return datas;
    }

    public void setDatas(List<SmsSign> datas) {
        this.datas = datas;
    }

    @Override
    public String toString() {
        return "SmsSignHeader{" +
                "datas=" + datas +
                '}';
    }
}
