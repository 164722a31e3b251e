/*
 * Room queries on tab_ScanTake, each limited to the rows of one tel value, added on top of what
 * BaseDao declares.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.example.zhangdong.nydh.xxx.network.bean.ScanTake;

import java.util.List;

/**
 * 扫描取件 records kept locally until uploaded (table tab_ScanTake).
 */
@Dao
public interface ScanTakeDao extends BaseDao<ScanTake> {

    @Query("update tab_ScanTake set bh =:bh where id = :id")
    int updateBh(String bh, long id);

    @Query("update tab_scantake set imgPath = :img where id =:id ")
    int updateImagePath(String img, long id);

    /**
     * Removes only the rows whose tel equals the argument and returns how many were deleted.
     */
    @Query("DELETE FROM tab_ScanTake where tel = :tel")
    int deleteAll(String tel);

    @Query("SELECT * FROM tab_scantake WHERE tel=:TEL order by id")
    List<ScanTake> queryAll(String TEL);

    /**
     * Counts the rows that have not been uploaded (uploadStatus 0) for one tel; the imei argument
     * is compared with the tel column.
     */
    @Query("select count(*) from tab_ScanTake where tel = :imei and uploadStatus = 0")
    int queryNotUpload(String imei);
}
