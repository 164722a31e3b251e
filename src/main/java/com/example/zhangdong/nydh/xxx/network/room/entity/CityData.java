/*
 * Room entity for one tab_CityData row, holding names and codes for up to four region levels; it
 * is also the item type of an indexable list. startType selects the level the row stands for.
 * getFieldIndexBy and setFieldIndexBy both switch on startType, so the list reads and writes the
 * same one of province, city, district or town. The pinyin handed over by the list is kept only in
 * this object.
 */
package com.example.zhangdong.nydh.xxx.network.room.entity;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 省市区街道. One row of tab_CityData is a full path province → city → district → town, imported
 * from the asset by CityDataUtils. startType says which level the row is listed at (1 province,
 * 2 city, 3 district, 4 town) and so which name is shown and indexed.
 */
@Entity(tableName = "tab_CityData")
public class CityData implements IndexableEntity, Serializable {

    /**
     * A fixed serialVersionUID keeps a serialized CityData readable after changes to the class
     * that leave its fields compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Room assigns the id on insert when it is null; the boxed Long lets an unsaved object carry
     * that null.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    /**
     * Defaults to 0 when never set, and both index switches treat 0 like 1, using the province.
     */
    private int startType;
    private String province;
    private String provinceCode;
    private String city;
    private String cityCode;
    private String district;
    private String districtCode;
    private String town;
    private String townCode;

    /**
     * 拼音, filled by the index list; not stored.
     */
    @Ignore
    private String pinyin;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getStartType() {
        return startType;
    }

    public void setStartType(int startType) {
        this.startType = startType;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getTownCode() {
        return townCode;
    }

    public void setTownCode(String townCode) {
        this.townCode = townCode;
    }

    /**
     * The name of the level given by startType; the province for 1 and for an unset startType.
     */
    @Override
    public String getFieldIndexBy() {
        // Any value other than 2, 3 or 4, for example 0 or 7, falls to default and yields the
        // province.
        switch (startType) {
            case 2:
                return city;
            case 3:
                return district;
            case 4:
                return town;
            default:
                return province;
        }
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // Must match getFieldIndexBy case for case; otherwise a name written back by the index
        // list would land in a different field from the one it read.
        switch (startType) {
            case 2:
                city = indexField;
                break;
            case 3:
                district = indexField;
                break;
            case 4:
                town = indexField;
                break;
            default:
                province = indexField;
                break;
        }
    }

    /**
     * Keeps the pinyin the index list computed for the indexed name; Room leaves this field out,
     * so it is lost on reload.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
