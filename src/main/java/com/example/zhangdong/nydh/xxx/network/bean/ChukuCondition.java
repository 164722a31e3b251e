/*
 * Holds five independent, nullable String filters, each set on its own with no defaults or checks.
 * toString prints all five.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

public class ChukuCondition {
    private String consumer;
    private String ydh;
    private String phone;
    private String bh;

    public String getConsumer() {
        return consumer;
    }

    public void setConsumer(String consumer) {
        this.consumer = consumer;
    }

    public String getYdh() {
        return ydh;

    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Declared after its accessors, but it is still included in toString.
     */
    private String date;

    @Override
    public String toString() {
        return "ChukuCondition{" +
                "consumer='" + consumer + '\'' +
                ", ydh='" + ydh + '\'' +
                ", phone='" + phone + '\'' +
                ", bh='" + bh + '\'' +
                ", date='" + date + '\'' +
                '}';
    }
}
