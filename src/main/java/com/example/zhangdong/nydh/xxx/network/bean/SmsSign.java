/*
 * An SMS signature shown in an indexablerv index list. The library reads getFieldIndexBy (the
 * name), converts it to pinyin and hands the result back through setFieldPinyinIndexBy; the list
 * then sorts and groups by that value.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 短信签名
 * 按名称拼音索引显示，popular 为1的签名另外显示在"热门"里
 *
 */
public class SmsSign implements IndexableEntity {
    //id
    private Long id;
    //签名名称
    private String name;
    //是否热门，1 热门
    private Long popular;
    //名称的拼音，仅用于索引排序，不传给服务器
    private transient String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getPopular() {
        return popular;
    }

    /**
     * transient keeps pinyin out of Gson output, and toString leaves it out as well. It stays null
     * until the library has indexed this entry.
     */
    public String getPinyin() {
        return pinyin;
    }

    /**
     * 按名称索引
     */
    @Override
    public String getFieldIndexBy() {
        return name;
    }

    /**
     * Lets the library rewrite the index text, which replaces name itself.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "SmsSign{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", popular=" + popular +
                '}';
    }
}
