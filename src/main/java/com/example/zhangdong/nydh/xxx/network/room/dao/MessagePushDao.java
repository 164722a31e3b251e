package com.example.zhangdong.nydh.xxx.network.room.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;

import java.util.Date;
import java.util.List;

/**
 * Push messages stored per phone (table tab_MessagePush).
 */
@Dao
public interface MessagePushDao extends BaseDao<MessagePush> {

    /**
     * Deletes the messages received before the given time, for every phone.
     */
    @Query("delete from tab_MessagePush where createTime < :before")
    int deleteOldMessage(Date before);

    /**
     * The messages of one phone, newest first.
     */
    @Query("select * from tab_MessagePush where userPhone = :userPhone order by createTime desc, id desc")
    List<MessagePush> queryAll(String userPhone);

    /**
     * Number of messages of one phone not yet read (readStatus other than 1).
     */
    @Query("select count(*) from tab_MessagePush where userPhone = :userPhone and (readStatus is null or readStatus != 1)")
    int queryNotReadMessage(String userPhone);
}
