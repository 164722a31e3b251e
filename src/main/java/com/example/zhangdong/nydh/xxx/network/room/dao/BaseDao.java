/*
 * Declares the generic write methods that every DAO here inherits. Each comes in a varargs form
 * and a List form that behave alike, and Room generates the bodies for each entity type.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Update;

import java.util.List;

/**
 * Insert, delete and update shared by every DAO. Delete and update match rows by primary key;
 * insert and update abort on a constraint conflict.
 */
public interface BaseDao<T> {

    /**
     * Returns the new row ids in the order given.
     */
    @Insert
    List<Long> insertObj(T... obj);

    /**
     * List form of the insert above; the ids follow list order.
     */
    @Insert
    List<Long> insertObj(List<T> obj);

    /**
     * Returns the number of rows deleted.
     */
    @Delete
    int deleteObj(T... obj);

    @Delete
    int deleteObj(List<T> obj);

    /**
     * Returns the number of rows updated.
     */
    @Update
    int updateObj(T... obj);

    @Update
    int updateObj(List<T> obj);
}
