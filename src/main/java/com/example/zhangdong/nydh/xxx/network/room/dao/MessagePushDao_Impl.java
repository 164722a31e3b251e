/*
 * Implements MessagePushDao on a RoomDatabase. The constructor builds four reusable statements:
 * insert, delete by id, full-row update, and the delete of old messages. Writes run inside a
 * transaction that commits only when no exception escapes. createTime crosses the database as a
 * Long through DateConverters in both directions, while the nullable numeric fields keep NULL as a
 * Java null. Reads acquire a pooled query, bind userPhone, and release cursor and query in
 * finally.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.example.zhangdong.nydh.xxx.network.room.DateConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for tab_MessagePush, mapping rows to MessagePush. Insert, delete and update are keyed by
 * id; a null id on insert lets SQLite assign the next key.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MessagePushDao_Impl implements MessagePushDao {
  // Every statement runs against this database, and its transaction calls wrap every write.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfMessagePush;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMessagePush;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfMessagePush;

  // Compiled once and shared, so deleteOldMessage must release it after each use for the next call
  // to acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldMessage;

  public MessagePushDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessagePush = new EntityInsertionAdapter<MessagePush>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT turns a constraint clash into an exception, which rolls back the whole insert
        // batch in insertObj. The bind positions below follow this column order.
        return "INSERT OR ABORT INTO `tab_MessagePush`(`id`,`userPhone`,`title`,`messageType`,`content`,`extraData`,`readStatus`,`createTime`,`level`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagePush value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserPhone());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        // messageType, readStatus and level are Long, so each has a null branch and NULL survives
        // the round trip instead of becoming 0.
        if (value.getMessageType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMessageType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getExtraData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtraData());
        }
        if (value.getReadStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReadStatus());
        }
        // The Date goes through DateConverters and is stored as the resulting Long; when the
        // converter returns null, NULL is bound.
        final Long _tmp_8;
        _tmp_8 = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_8);
        }
        if (value.getLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLevel());
        }
      }
    };
    this.__deletionAdapterOfMessagePush = new EntityDeletionOrUpdateAdapter<MessagePush>(__db) {
      @Override
      public String createQuery() {
        // A null id makes the test id = NULL, which matches nothing, so that entity adds 0 to the
        // delete count.
        return "DELETE FROM `tab_MessagePush` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagePush value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMessagePush = new EntityDeletionOrUpdateAdapter<MessagePush>(__db) {
      @Override
      public String createQuery() {
        // Position 1 sets id to its own value and position 10 selects the row, so the row keeps
        // its key. Every other column, including readStatus and createTime, is overwritten from
        // the entity, null fields included.
        return "UPDATE OR ABORT `tab_MessagePush` SET `id` = ?,`userPhone` = ?,`title` = ?,`messageType` = ?,`content` = ?,`extraData` = ?,`readStatus` = ?,`createTime` = ?,`level` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessagePush value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getUserPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserPhone());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getMessageType());
        }
        if (value.getContent() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getContent());
        }
        if (value.getExtraData() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getExtraData());
        }
        if (value.getReadStatus() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getReadStatus());
        }
        final Long _tmp_8;
        _tmp_8 = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp_8 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_8);
        }
        if (value.getLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getLevel());
        }
        // Same value as position 1. A null id updates nothing and counts 0.
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteOldMessage = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The single bound argument is the cutoff timestamp. The strict < keeps a message stamped
        // exactly at the cutoff.
        final String _query = "delete from tab_MessagePush where createTime < ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertObj(final MessagePush... obj) {
    // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back the
    // earlier rows of the batch.
    __db.beginTransaction();
    try {
      // Returns the new row ids in argument order, so a caller can read back the keys assigned to
      // entities inserted with a null id.
      List<Long> _result = __insertionAdapterOfMessagePush.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertObj(final List<MessagePush> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfMessagePush.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteObj(final MessagePush... obj) {
    // Starts at 0, so an empty batch returns 0 without touching any row.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMessagePush.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteObj(final List<MessagePush> obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfMessagePush.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final MessagePush... obj) {
    // Adds up the rows changed per entity; an entity whose id is absent adds 0 instead of
    // throwing.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessagePush.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final List<MessagePush> obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfMessagePush.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteOldMessage(final Date before) {
    // Acquired before the transaction and released after it in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldMessage.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // before is compared as the epoch-ms long DateConverters stores; a null before deletes
      // nothing.
      final Long _tmp;
      _tmp = DateConverters.dateToTimestamp(before);
      if (_tmp == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _tmp);
      }
      // Returns the number of rows removed; the transaction makes the delete atomic.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldMessage.release(_stmt);
    }
  }

  @Override
  public List<MessagePush> queryAll(final String userPhone) {
    // Newest first; id breaks ties between messages stamped in the same millisecond.
    final String _sql = "select * from tab_MessagePush where userPhone = ? order by createTime desc, id desc";
    // SQLite sorts NULL lowest, so with descending order any message without a createTime comes
    // last.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userPhone binds NULL, which equals nothing, so the result is an empty list.
    if (userPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userPhone);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("messageType");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final int _cursorIndexOfExtraData = _cursor.getColumnIndexOrThrow("extraData");
      final int _cursorIndexOfReadStatus = _cursor.getColumnIndexOrThrow("readStatus");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      // Presized to the row count; a phone with no messages gives an empty list, never null.
      final List<MessagePush> _result = new ArrayList<MessagePush>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessagePush _item;
        _item = new MessagePush();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUserPhone;
        _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        _item.setUserPhone(_tmpUserPhone);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Long _tmpMessageType;
        if (_cursor.isNull(_cursorIndexOfMessageType)) {
          _tmpMessageType = null;
        } else {
          _tmpMessageType = _cursor.getLong(_cursorIndexOfMessageType);
        }
        _item.setMessageType(_tmpMessageType);
        final String _tmpContent;
        _tmpContent = _cursor.getString(_cursorIndexOfContent);
        _item.setContent(_tmpContent);
        final String _tmpExtraData;
        _tmpExtraData = _cursor.getString(_cursorIndexOfExtraData);
        _item.setExtraData(_tmpExtraData);
        final Long _tmpReadStatus;
        if (_cursor.isNull(_cursorIndexOfReadStatus)) {
          _tmpReadStatus = null;
        } else {
          _tmpReadStatus = _cursor.getLong(_cursorIndexOfReadStatus);
        }
        _item.setReadStatus(_tmpReadStatus);
        final Date _tmpCreateTime;
        final Long _tmp_createTime;
        // The raw Long gets its own null test before conversion, so a NULL column reaches
        // fromTimestamp as null instead of as 0.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_createTime = null;
        } else {
          _tmp_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp_createTime);
        _item.setCreateTime(_tmpCreateTime);
        final Long _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        }
        _item.setLevel(_tmpLevel);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryNotReadMessage(final String userPhone) {
    // Counts the rows MessagePush.isRead() reports unread.
    final String _sql = "select count(*) from tab_MessagePush where userPhone = ? and (readStatus is null or readStatus != 1)";
    // The explicit is-null test is needed because readStatus != 1 evaluates to NULL, not true, for
    // a row whose readStatus is NULL. Without it such rows would drop out of the unread count.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userPhone);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always yields one row; the 0 branch covers only an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool, even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
