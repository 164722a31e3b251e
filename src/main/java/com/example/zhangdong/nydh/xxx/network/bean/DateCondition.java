/*
 * Carries a start and end time as text for a query's date range, with a no-argument constructor
 * and plain accessors.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 查询的时间范围（StockInCondition.params）
 * <p>
 * Both ends are "yyyy-MM-dd HH:mm:ss" text (some callers send only "yyyy-MM-dd" for the start);
 * a null end means no limit on that side.
 */
public class DateCondition {

    /**
     * 开始时间
     */
    private String startTime;

    /**
     * 结束时间
     */
    private String endTime;

    public DateCondition() {
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Leave this null for an open-ended range.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
