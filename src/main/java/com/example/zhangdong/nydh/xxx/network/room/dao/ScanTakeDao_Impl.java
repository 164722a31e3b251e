/*
 * Reads and writes tab_ScanTake rows with Room. The constructor builds reusable adapters for
 * insert, delete by id and full-row update, plus three shared single-column statements, all tied
 * to one RoomDatabase. Each public write method runs one of these inside its own transaction.
 * Entity fields are bound to numbered placeholders in column order: null strings become SQL NULL,
 * and createTime is stored as a Long through DateConverters. The two read methods bind a tel
 * argument, walk the cursor and rebuild createTime the same way, and every statement and cursor is
 * released or closed in a finally block.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.zhangdong.nydh.xxx.network.bean.ScanTake;
import com.example.zhangdong.nydh.xxx.network.room.DateConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ScanTakeDao_Impl implements ScanTakeDao {
  // Database that owns the transactions; every adapter and shared statement below is built against
  // it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfScanTake;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScanTake;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfScanTake;

  // Compiled once and reused through acquire/release; the same pattern is used for the other two
  // single-column statements below.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBh;

  private final SharedSQLiteStatement __preparedStmtOfUpdateImagePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ScanTakeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfScanTake = new EntityInsertionAdapter<ScanTake>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds an id of 0 as NULL, so an unsaved entity lets SQLite pick the key
        // when id is the integer primary key; OR ABORT makes a constraint conflict throw rather
        // than replace the row.
        return "INSERT OR ABORT INTO `tab_ScanTake`(`id`,`tel`,`imei`,`ydh`,`bh`,`phone`,`imgPath`,`uploadStatus`,`nr`,`xuhao`,`createTime`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTake value) {
        // Placeholder positions follow the column list in the query; changing one without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getTel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTel());
        }
        if (value.getImei() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImei());
        }
        if (value.getYdh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYdh());
        }
        if (value.getBh() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBh());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgPath());
        }
        // uploadStatus has no null branch and is always bound as a number; rows with 0 here are
        // what queryNotUpload counts.
        stmt.bindLong(8, value.getUploadStatus());
        if (value.getNr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNr());
        }
        if (value.getXuhao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getXuhao());
        }

        final Long _tmp;
        // A null result from the converter is stored as NULL rather than as a timestamp.
        _tmp = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__deletionAdapterOfScanTake = new EntityDeletionOrUpdateAdapter<ScanTake>(__db) {
      @Override
      public String createQuery() {
        // Only the id selects the row, so the entity's other fields play no part in the delete.
        return "DELETE FROM `tab_ScanTake` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTake value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfScanTake = new EntityDeletionOrUpdateAdapter<ScanTake>(__db) {
      @Override
      public String createQuery() {
        // Every column is rewritten from the entity, so an entity with null fields overwrites the
        // stored values with NULL.
        return "UPDATE OR ABORT `tab_ScanTake` SET `id` = ?,`tel` = ?,`imei` = ?,`ydh` = ?,`bh` = ?,`phone` = ?,`imgPath` = ?,`uploadStatus` = ?,`nr` = ?,`xuhao` = ?,`createTime` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ScanTake value) {
        stmt.bindLong(1, value.getId());
        if (value.getTel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTel());
        }
        if (value.getImei() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImei());
        }
        if (value.getYdh() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getYdh());
        }
        if (value.getBh() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBh());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPhone());
        }
        if (value.getImgPath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImgPath());
        }
        stmt.bindLong(8, value.getUploadStatus());
        if (value.getNr() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getNr());
        }
        if (value.getXuhao() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getXuhao());
        }

        final Long _tmp;
        _tmp = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
        // Position 12 feeds the WHERE clause; position 1 binds the same id, so the key itself
        // never changes.
        stmt.bindLong(12, value.getId());
      }
    };
    this.__preparedStmtOfUpdateBh = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only bh changes; all other columns of the row keep their stored values.
        final String _query = "update tab_ScanTake set bh =? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateImagePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The table name differs only in case, and SQLite table names are case-insensitive, so
        // this targets the same table.
        final String _query = "update tab_scantake set imgPath = ? where id =? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose tel equals the bound argument, not the whole table.
        final String _query = "DELETE FROM tab_ScanTake where tel = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertObj(final ScanTake... params) {
    // The whole batch is one transaction: if any insert aborts, endTransaction runs without
    // setTransactionSuccessful and every row of the batch is rolled back.
    __db.beginTransaction();
    try {
      // Row ids come back in the same order as params.
      List<Long> _result = __insertionAdapterOfScanTake.insertAndReturnIdsList(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertObj(final List<ScanTake> params) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfScanTake.insertAndReturnIdsList(params);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteObj(final ScanTake... params) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handleMultiple runs the DELETE once per entity and adds up the changed-row counts, so an
      // entity whose id has no row adds 0; three entities with one unknown id return 2.
      _total += __deletionAdapterOfScanTake.handleMultiple(params);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteObj(final List<ScanTake> params) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __deletionAdapterOfScanTake.handleMultiple(params);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final ScanTake... params) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // As with deleteObj, the result counts rows actually updated, not entities passed.
      _total += __updateAdapterOfScanTake.handleMultiple(params);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final List<ScanTake> params) {
    __db.beginTransaction();
    try {
      int _total = 0;
      _total += __updateAdapterOfScanTake.handleMultiple(params);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateBh(final String bh, final long id) {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBh.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bh is stored as SQL NULL.
      if (bh == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bh);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // Returns the number of rows whose id matched, which is 0 when no row has that id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBh.release(_stmt);
    }
  }

  @Override
  public int updateImagePath(final String img, final long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateImagePath.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Same flow as updateBh, writing imgPath instead.
      if (img == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, img);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateImagePath.release(_stmt);
    }
  }

  @Override
  public int deleteAll(final String tel) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // With a null tel the WHERE compares against NULL, which is never true in SQL, so nothing is
      // deleted and 0 is returned.
      if (tel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tel);
      }
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ScanTake> queryAll(final String TEL) {
    // Rows come back in ascending id order; a null TEL yields an empty list, because tel = NULL
    // never matches.
    final String _sql = "SELECT * FROM tab_scantake WHERE tel=? order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (TEL == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, TEL);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once before the loop; getColumnIndexOrThrow throws if any
      // listed column is absent from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
      final int _cursorIndexOfImei = _cursor.getColumnIndexOrThrow("imei");
      final int _cursorIndexOfYdh = _cursor.getColumnIndexOrThrow("ydh");
      final int _cursorIndexOfBh = _cursor.getColumnIndexOrThrow("bh");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfImgPath = _cursor.getColumnIndexOrThrow("imgPath");
      final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
      final int _cursorIndexOfNr = _cursor.getColumnIndexOrThrow("nr");
      final int _cursorIndexOfXuhao = _cursor.getColumnIndexOrThrow("xuhao");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      // getCount presizes the list to the number of matching rows.
      final List<ScanTake> _result = new ArrayList<ScanTake>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ScanTake _item;
        _item = new ScanTake();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        _item.setTel(_tmpTel);
        final String _tmpImei;
        _tmpImei = _cursor.getString(_cursorIndexOfImei);
        _item.setImei(_tmpImei);
        final String _tmpYdh;
        _tmpYdh = _cursor.getString(_cursorIndexOfYdh);
        _item.setYdh(_tmpYdh);
        final String _tmpBh;
        _tmpBh = _cursor.getString(_cursorIndexOfBh);
        _item.setBh(_tmpBh);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _item.setPhone(_tmpPhone);
        final String _tmpImgPath;
        _tmpImgPath = _cursor.getString(_cursorIndexOfImgPath);
        _item.setImgPath(_tmpImgPath);
        final int _tmpUploadStatus;
        _tmpUploadStatus = _cursor.getInt(_cursorIndexOfUploadStatus);
        _item.setUploadStatus(_tmpUploadStatus);
        final String _tmpNr;
        _tmpNr = _cursor.getString(_cursorIndexOfNr);
        _item.setNr(_tmpNr);
        final String _tmpXuhao;
        _tmpXuhao = _cursor.getString(_cursorIndexOfXuhao);
        _item.setXuhao(_tmpXuhao);
        final Date _tmpCreateTime;
        final Long _tmp;
        // The NULL check keeps a missing createTime from being read as a number by getLong; a null
        // Long is handed to DateConverters instead.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp);
        _item.setCreateTime(_tmpCreateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when a column lookup or conversion
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int queryNotUpload(final String imei) {
    // The argument is compared against the tel column; count(*) always yields one row, so the
    // moveToFirst fallback of 0 only guards an empty cursor.
    final String _sql = "select count(*) from tab_ScanTake where tel = ? and uploadStatus = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (imei == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, imei);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
