/*
 * A stock statistics reply is a list of these, one per package status, each pairing the status
 * code with its package count. Both boxed fields are null when absent.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 到件统计
 * packageStatus: 0 库存，1 出库，2 退回，3 入库
 *
 */
public class StockInStatistics {
    //包裹状态
    private Long packageStatus;
    //数量
    private Long count;

    public Long getPackageStatus() {
        return packageStatus;
    }

    public Long getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "StockInStatistics{" +
                "packageStatus=" + packageStatus +
                ", count=" + count +
                '}';
    }
}
