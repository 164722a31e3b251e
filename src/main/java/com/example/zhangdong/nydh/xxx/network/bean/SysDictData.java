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

    public Long getDictCode() {
        return dictCode;
    }

    public void setDictCode(Long dictCode) {
        this.dictCode = dictCode;
    }

    public Long getDictSort() {
        return dictSort;
    }

    public void setDictSort(Long dictSort) {
        this.dictSort = dictSort;
    }

    public String getDictType() {
        return dictType;
    }

    public void setDictType(String dictType) {
        this.dictType = dictType;
    }

    public String getDictLabel() {
        return dictLabel;
    }

    public void setDictLabel(String dictLabel) {
        this.dictLabel = dictLabel;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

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
