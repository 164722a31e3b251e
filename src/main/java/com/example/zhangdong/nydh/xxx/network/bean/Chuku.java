/*
 * Plain mutable record with getters and setters and no checks. Its fields fall into a tpcz_ group,
 * a receipt_ group and the standalone ydh, state and consumer. Unset int fields read as 0 and
 * unset strings as null, so a missing number can't be told apart from 0.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

public class Chuku {

    /**
     * Fields of the tpcz_ group. Times and images are held as plain strings, with no parsing here.
     */
    private int tpcz_id;
    private int consumer_id;
    private String consumer_tel;
    private String add_time;
    private String tpcz_img;
    private String tpcz_img_ren;
    private int tpcz_state;

    /**
     * Sits between the two groups and is printed by toString.
     */
    private String ydh;

    /**
     * Fields of the receipt_ group, stored as given.
     */
    private int receipt_id;
    private String fs_time;
    private String receipt_sjrtel;
    private int receipt_state;
    private int receipt_yystate;
    private String receipt_bh;
    private int receipt_class;

    /**
     * state and its accessors are declared between the other members, yet behave like any plain
     * field.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Defaults to 0 and is left out of toString, as is consumer.
     */
    private int state;

    /**
     * Stored and returned as given, and not shown by toString.
     */
    private String consumer;

    public String getConsumer() {
        return consumer;
    }

    public void setConsumer(String consumer) {
        this.consumer = consumer;
    }

    public int getTpcz_id() {
        return tpcz_id;
    }

    public void setTpcz_id(int tpcz_id) {
        this.tpcz_id = tpcz_id;
    }

    public int getConsumer_id() {
        return consumer_id;
    }

    public void setConsumer_id(int consumer_id) {
        this.consumer_id = consumer_id;
    }

    public String getConsumer_tel() {
        return consumer_tel;
    }

    public void setConsumer_tel(String consumer_tel) {
        this.consumer_tel = consumer_tel;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getTpcz_img() {
        return tpcz_img;
    }

    public void setTpcz_img(String tpcz_img) {
        this.tpcz_img = tpcz_img;
    }

    public String getTpcz_img_ren() {
        return tpcz_img_ren;
    }

    public void setTpcz_img_ren(String tpcz_img_ren) {
        this.tpcz_img_ren = tpcz_img_ren;
    }

    public int getTpcz_state() {
        return tpcz_state;
    }

    public void setTpcz_state(int tpcz_state) {
        this.tpcz_state = tpcz_state;
    }

    public String getYdh() {
        return ydh;
    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public int getReceipt_id() {
        return receipt_id;
    }

    public void setReceipt_id(int receipt_id) {
        this.receipt_id = receipt_id;
    }

    public String getFs_time() {
        return fs_time;
    }

    public void setFs_time(String fs_time) {
        this.fs_time = fs_time;
    }

    public String getReceipt_sjrtel() {
        return receipt_sjrtel;
    }

    public void setReceipt_sjrtel(String receipt_sjrtel) {
        this.receipt_sjrtel = receipt_sjrtel;
    }

    public int getReceipt_state() {
        return receipt_state;
    }

    public void setReceipt_state(int receipt_state) {
        this.receipt_state = receipt_state;
    }

    public int getReceipt_yystate() {
        return receipt_yystate;
    }

    public void setReceipt_yystate(int receipt_yystate) {
        this.receipt_yystate = receipt_yystate;
    }

    public String getReceipt_bh() {
        return receipt_bh;
    }

    public void setReceipt_bh(String receipt_bh) {
        this.receipt_bh = receipt_bh;
    }

    public int getReceipt_class() {
        return receipt_class;
    }

    public void setReceipt_class(int receipt_class) {
        this.receipt_class = receipt_class;
    }

    @Override
    public String toString() {
        // Prints every field except state and consumer, so log output does not show those two. A
        // null string prints as 'null' inside quotes, for example consumer_tel='null'.
        return "Chuku{" +
                "tpcz_id=" + tpcz_id +
                ", consumer_id=" + consumer_id +
                ", consumer_tel='" + consumer_tel + '\'' +
                ", add_time='" + add_time + '\'' +
                ", tpcz_img='" + tpcz_img + '\'' +
                ", tpcz_img_ren='" + tpcz_img_ren + '\'' +
                ", tpcz_state=" + tpcz_state +
                ", ydh='" + ydh + '\'' +
                ", receipt_id=" + receipt_id +
                ", fs_time='" + fs_time + '\'' +
                ", receipt_sjrtel='" + receipt_sjrtel + '\'' +
                ", receipt_state=" + receipt_state +
                ", receipt_yystate=" + receipt_yystate +
                ", receipt_bh='" + receipt_bh + '\'' +
                ", receipt_class=" + receipt_class +
                '}';
    }
}
