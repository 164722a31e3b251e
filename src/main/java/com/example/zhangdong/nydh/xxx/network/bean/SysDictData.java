/*
 * Dictionary row returned for a dictType lookup, with dictSort giving its place in the order. It
 * has no accessors, so outside this class its values are visible only through toString.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 字典数据
 * 按 dictType 查询，返回该类型下的 dictLabel / dictValue
 *
 */
public class SysDictData {
    //字典编码
    private Long dictCode;
    //排序
    private Long dictSort;
    //字典类型
    private String dictType;
    //字典标签
    private String dictLabel;
    //字典键值
    private String dictValue;

    @Override
    public String toString() {
        return "SysDictData{" +
                "dictCode=" + dictCode +
                ", dictSort=" + dictSort +
                ", dictType='" + dictType + '\'' +
                ", dictLabel='" + dictLabel + '\'' +
                ", dictValue='" + dictValue + '\'' +
                '}';
    }
}
