/*
 * Declares the Room reads that walk the address table one level at a time, each one narrowing by a
 * parent code taken from the level above.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;

import java.util.List;

/**
 * Address levels read from tab_CityData. Each row is a full path down to a town, so a level lists
 * one row (the first imported) per code of that level.
 */
@Dao
public interface CityDataDao extends BaseDao<CityData> {

    /**
     * Counts every stored path, not distinct places.
     */
    @Query("select count(*) from tab_CityData")
    int selectCount();

    @Query("select * from tab_CityData where id in (select min(id) from tab_CityData group by provinceCode) order by id")
    List<CityData> selectProvince();

    /**
     * Takes a provinceCode returned by selectProvince and returns the first row of each city in
     * it, in import order. A null code returns no rows.
     */
    @Query("select * from tab_CityData where id in (select min(id) from tab_CityData where provinceCode = :provinceCode group by cityCode) order by id")
    List<CityData> selectCity(String provinceCode);

    @Query("select * from tab_CityData where id in (select min(id) from tab_CityData where cityCode = :cityCode group by districtCode) order by id")
    List<CityData> selectDistrict(String cityCode);

    @Query("select * from tab_CityData where id in (select min(id) from tab_CityData where districtCode = :districtCode group by townCode) order by id")
    List<CityData> selectTown(String districtCode);
}
