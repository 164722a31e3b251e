/*
 * Declares the Room statements for tab_Scan_Image: updates of single fields, deletes by id, paged
 * and counted reads of one phone's records, and the lists of records still waiting for upload. The
 * shared insert, delete and update come from BaseDao.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;

import java.util.List;

/**
 * Scanned images waiting for upload (table tab_Scan_Image, key localId). uploadStatus 0 and 3
 * count as not uploaded, 2 as uploaded.
 */
@Dao
public interface ImageParseDao extends BaseDao<ImageParse> {

    // Matches on id although the argument is the localId (see ImageParseDao_Impl).
    @Query("update tab_Scan_Image set pickUpCode =:bh where id = :localId")
    int updateBh(String bh, long localId);

    /**
     * Returns the number of rows changed, which is 0 when no row has that localId.
     */
    @Query("update tab_Scan_Image set uploadStatus =:uploadStatus where localId = :localId")
    int updateUploadStatus(long localId, long uploadStatus);

    @Query("delete from tab_Scan_Image where id = :id")
    int deleteById(Long id);

    @Query("select count(*) from tab_scan_image where userPhone = :userPhone order by localId desc ")
    int queryScanRecordsCount(String userPhone);

    /**
     * index is the offset and row the page size. For example, index 20 and row 10 return the 21st
     * to 30th records, newest localId first.
     */
    @Query("select * from tab_scan_image where userPhone = :userPhone order by localId desc limit :index, :row ")
    List<ImageParse> queryScanRecordsListData(String userPhone, int index, int row);

    /**
     * Returns only uploaded rows (status 2) created at or before endData; a null endData matches
     * none.
     */
    @Query("SELECT * FROM tab_Scan_Image where createTime <= :endData and uploadStatus = 2")
    List<ImageParse> queryOldData(Long endData);

    @Query("SELECT * FROM tab_Scan_Image WHERE userPhone=:userPhone and uploadStatus in(0, 3) order by localId desc")
    List<ImageParse> queryAll(String userPhone);

    @Query("select * from tab_Scan_Image where userPhone = :userPhone and uploadStatus in(0, 3) order by localId desc")
    List<ImageParse> getNotUploadList(String userPhone);

    @Query("select count(*) from tab_Scan_Image where userPhone = :userPhone and uploadStatus in(0, 3) ")
    int queryNotUpload(String userPhone);

    /**
     * Counts this phone's pending rows for one billcode; a null bh matches none.
     */
    @Query("select count(*) from tab_Scan_Image where userPhone = :userPhone and uploadStatus in(0, 3) and billcode = :bh")
    int queryNotUploadCount(String userPhone, String bh);

    @Query("select count(*) from tab_Scan_Image where localId = :localId and uploadStatus in(0, 3) ")
    int checkNotUpload(long localId);

    /**
     * Rows of any status count, so an uploaded record still reports as existing.
     */
    @Query("select count(*) from tab_Scan_Image where userPhone = :userPhone and billcode = :bh")
    int checkExist(String userPhone, String bh);
}
