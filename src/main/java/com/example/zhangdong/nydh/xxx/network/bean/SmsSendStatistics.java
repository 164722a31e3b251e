/*
 * Holds one row of an SMS tally: a count for a given smsStatus and callStatus pair. All three
 * values are boxed Longs with no defaults, so count is null, not zero, until set, and must be
 * checked before unboxing.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 短信统计
 *
 */
public class SmsSendStatistics {
    // 短信状态
    private Long smsStatus;
    // 电话状态
    private Long callStatus;
    // 统计次数
    private Long count;

    public Long getSmsStatus() {
        return smsStatus;
    }

    public void setSmsStatus(Long smsStatus) {
        this.smsStatus = smsStatus;
    }

    public Long getCount() {
        return count;
    }

    public void setCount(Long count) {
        this.count = count;
    }

    public Long getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(Long callStatus) {
        this.callStatus = callStatus;
    }

    @Override
    public String toString() {
        return "SmsSendStatistics{" +
                "smsStatus=" + smsStatus +
                ", callStatus=" + callStatus +
                ", count=" + count +
                '}';
    }
}
