/*
 * A statistics reply is a list of these, one entry per push type, each pairing the type code with
 * its total. Both fields are boxed and are null when absent.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 物流推送统计
 * type: 0 入库推送，1 出库推送，2 推送失败
 *
 */
public class LogisticsStatistics {
    //统计类型
    private Long type;
    //数量
    private Long count;

    public Long getType() {
        return type;
    }

    public Long getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "LogisticsStatistics{" +
                "type=" + type +
                ", count=" + count +
                '}';
    }
}
