/*
 * Reads and writes tab_SubAccount rows as SubAccount objects through Room. The constructor builds
 * three statement adapters once, all tied to the same RoomDatabase. Each write method wraps one
 * adapter call in a transaction that is marked successful only after the call returns, so a
 * failure part way through a batch leaves none of its rows changed. The three select methods bind
 * one argument into a pooled RoomSQLiteQuery and copy cursor rows into new SubAccount objects
 * column by column. They close the cursor and release the statement in finally. Dates pass through
 * DateConverters in both directions and are stored as integer columns.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.example.zhangdong.nydh.xxx.network.room.DateConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Room DAO for tab_SubAccount, mapping rows to SubAccount. The id comes from the server; insert,
 * delete and update are keyed by it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubAccountDao_Impl implements SubAccountDao {
  // Runs the transactions and queries; the three adapters below are created against the same
  // database.
  private final RoomDatabase __db;

  // Holds the INSERT statement and the binding of a SubAccount's eight columns; both insertObj
  // overloads share it.
  private final EntityInsertionAdapter __insertionAdapterOfSubAccount;

  // Deletes by id alone; no other field of the passed object is read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSubAccount;

  // Rewrites all eight columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfSubAccount;

  // The constructor itself only stores the database and creates the adapter objects.
  public SubAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubAccount = new EntityInsertionAdapter<SubAccount>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, an id already in the table raises a constraint error. That error escapes
        // insertObj before setTransactionSuccessful, so the whole batch is rolled back. The column
        // order here fixes the bind positions 1 to 8 below.
        return "INSERT OR ABORT INTO `tab_SubAccount`(`id`,`userPhone`,`subAccountName`,`subAccountPhone`,`createTime`,`updateTime`,`remark`,`password`) VALUES (?,?,?,?,?,?,?,?)";
      }

      // Binds each field at its column's position in the INSERT list. The explicit null branches
      // are needed because bindLong takes a primitive long, and unboxing a null Long would throw.
      @Override
      public void bind(SupportSQLiteStatement stmt, SubAccount value) {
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
        if (value.getSubAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubAccountName());
        }
        if (value.getSubAccountPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubAccountPhone());
        }
        // Dates are turned into a Long by DateConverters; a null result is written as NULL in
        // column 5, and the same applies to column 6.
        final Long _tmp_5;
        _tmp_5 = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = DateConverters.dateToTimestamp(value.getUpdateTime());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_6);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        // Column 8 is the last bound value. The code field has no column, so it never reaches this
        // statement.
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
      }
    };
    this.__deletionAdapterOfSubAccount = new EntityDeletionOrUpdateAdapter<SubAccount>(__db) {
      @Override
      public String createQuery() {
        // With a null id the WHERE clause becomes id = NULL, which SQL never treats as true, so
        // such an object deletes 0 rows.
        return "DELETE FROM `tab_SubAccount` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubAccount value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfSubAccount = new EntityDeletionOrUpdateAdapter<SubAccount>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, so an update never moves a row to another id. OR ABORT lets
        // a constraint failure abort the statement, and through updateObj the whole transaction.
        return "UPDATE OR ABORT `tab_SubAccount` SET `id` = ?,`userPhone` = ?,`subAccountName` = ?,`subAccountPhone` = ?,`createTime` = ?,`updateTime` = ?,`remark` = ?,`password` = ? WHERE `id` = ?";
      }

      // Uses the same positions 1 to 8 as the insert binding, plus position 9 for the WHERE id. A
      // null id matches no row, so that object counts 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, SubAccount value) {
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
        if (value.getSubAccountName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubAccountName());
        }
        if (value.getSubAccountPhone() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubAccountPhone());
        }
        final Long _tmp_5;
        _tmp_5 = DateConverters.dateToTimestamp(value.getCreateTime());
        if (_tmp_5 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_5);
        }
        final Long _tmp_6;
        _tmp_6 = DateConverters.dateToTimestamp(value.getUpdateTime());
        if (_tmp_6 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_6);
        }
        if (value.getRemark() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemark());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPassword());
        }
        // Position 9 is the WHERE id and always carries the same value as position 1.
        if (value.getId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getId());
        }
      }
    };
  }

  // Inserts all given objects in one transaction and returns their row ids in input order. If any
  // insert throws, endTransaction runs without setTransactionSuccessful and every row of the call
  // is rolled back.
  @Override
  public List<Long> insertObj(final SubAccount... obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSubAccount.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the same batch insert; it shares the adapter and the transaction handling.
  @Override
  public List<Long> insertObj(final List<SubAccount> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfSubAccount.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows actually deleted, as counted by handleMultiple. For example,
  // passing three objects of which one id is absent from the table gives 2.
  @Override
  public int deleteObj(final SubAccount... obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSubAccount.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the same delete; an exception on any row also undoes the deletes already done in
  // this call.
  @Override
  public int deleteObj(final List<SubAccount> obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfSubAccount.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the number of rows changed; objects whose id is not in the table add 0. For ids 3 and
  // 99 with only 3 stored, the result is 1.
  @Override
  public int updateObj(final SubAccount... obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSubAccount.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of updateObj, with the same transaction and counting.
  @Override
  public int updateObj(final List<SubAccount> obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfSubAccount.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns all sub-accounts of one main-account phone in ascending id order. A null accountPhone
  // binds NULL, and userPhone = NULL matches no row, so the result is an empty list rather than
  // null.
  @Override
  public List<SubAccount> selectAll(final String accountPhone) {
    // The list is an ArrayList, so callers may add to it.
    final String _sql = "select * from tab_SubAccount where userPhone = ? order by id";
    // acquire takes a statement with room for one argument from Room's pool; the release in
    // finally hands it back for reuse.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (accountPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, accountPhone);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column makes
      // getColumnIndexOrThrow throw rather than read a wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
      final int _cursorIndexOfSubAccountName = _cursor.getColumnIndexOrThrow("subAccountName");
      final int _cursorIndexOfSubAccountPhone = _cursor.getColumnIndexOrThrow("subAccountPhone");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      // Pre-sized with the cursor's row count so the list does not grow while it is filled.
      final List<SubAccount> _result = new ArrayList<SubAccount>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubAccount _item;
        _item = new SubAccount();
        final Long _tmpId;
        // isNull is checked first so a NULL id becomes a null Long instead of whatever getLong
        // yields for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpUserPhone;
        _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        _item.setUserPhone(_tmpUserPhone);
        final String _tmpSubAccountName;
        _tmpSubAccountName = _cursor.getString(_cursorIndexOfSubAccountName);
        _item.setSubAccountName(_tmpSubAccountName);
        final String _tmpSubAccountPhone;
        _tmpSubAccountPhone = _cursor.getString(_cursorIndexOfSubAccountPhone);
        _item.setSubAccountPhone(_tmpSubAccountPhone);
        final Date _tmpCreateTime;
        final Long _tmp_createTime;
        // Timestamps go through the same NULL check before DateConverters.fromTimestamp turns them
        // back into a Date.
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_createTime = null;
        } else {
          _tmp_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp_createTime);
        _item.setCreateTime(_tmpCreateTime);
        final Date _tmpUpdateTime;
        final Long _tmp_updateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_updateTime = null;
        } else {
          _tmp_updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_updateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _item.setRemark(_tmpRemark);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement returns to the pool, also when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up by the indexed subAccountPhone column. The index is not unique, so order by id limit
  // 1 takes the lowest id: rows 7 and 3 with the same phone return the row with id 3.
  @Override
  public SubAccount selectBySubAccountPhone(final String subAccountPhone) {
    // Returns null when no row has this phone.
    final String _sql = "select * from tab_SubAccount where subAccountPhone = ? order by id limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subAccountPhone == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subAccountPhone);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
      final int _cursorIndexOfSubAccountName = _cursor.getColumnIndexOrThrow("subAccountName");
      final int _cursorIndexOfSubAccountPhone = _cursor.getColumnIndexOrThrow("subAccountPhone");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final SubAccount _result;
      // moveToFirst is false on an empty cursor, which gives the null result; only the first row
      // is ever mapped.
      if(_cursor.moveToFirst()) {
        _result = new SubAccount();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserPhone;
        _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        _result.setUserPhone(_tmpUserPhone);
        final String _tmpSubAccountName;
        _tmpSubAccountName = _cursor.getString(_cursorIndexOfSubAccountName);
        _result.setSubAccountName(_tmpSubAccountName);
        final String _tmpSubAccountPhone;
        _tmpSubAccountPhone = _cursor.getString(_cursorIndexOfSubAccountPhone);
        _result.setSubAccountPhone(_tmpSubAccountPhone);
        final Date _tmpCreateTime;
        final Long _tmp_createTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_createTime = null;
        } else {
          _tmp_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp_createTime);
        _result.setCreateTime(_tmpCreateTime);
        final Date _tmpUpdateTime;
        final Long _tmp_updateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_updateTime = null;
        } else {
          _tmp_updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_updateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // id is the primary key, so at most one row matches and no ordering is needed.
  @Override
  public SubAccount selectById(final Long id) {
    // Returns null when no row has this id, or when id is null.
    final String _sql = "select * from tab_SubAccount where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // id = NULL is never true in SQL, so a null id leaves the cursor empty.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
      final int _cursorIndexOfSubAccountName = _cursor.getColumnIndexOrThrow("subAccountName");
      final int _cursorIndexOfSubAccountPhone = _cursor.getColumnIndexOrThrow("subAccountPhone");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final int _cursorIndexOfRemark = _cursor.getColumnIndexOrThrow("remark");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("password");
      final SubAccount _result;
      if(_cursor.moveToFirst()) {
        _result = new SubAccount();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpUserPhone;
        _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
        _result.setUserPhone(_tmpUserPhone);
        final String _tmpSubAccountName;
        _tmpSubAccountName = _cursor.getString(_cursorIndexOfSubAccountName);
        _result.setSubAccountName(_tmpSubAccountName);
        final String _tmpSubAccountPhone;
        _tmpSubAccountPhone = _cursor.getString(_cursorIndexOfSubAccountPhone);
        _result.setSubAccountPhone(_tmpSubAccountPhone);
        final Date _tmpCreateTime;
        final Long _tmp_createTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmp_createTime = null;
        } else {
          _tmp_createTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        _tmpCreateTime = DateConverters.fromTimestamp(_tmp_createTime);
        _result.setCreateTime(_tmpCreateTime);
        final Date _tmpUpdateTime;
        final Long _tmp_updateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmp_updateTime = null;
        } else {
          _tmp_updateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        _tmpUpdateTime = DateConverters.fromTimestamp(_tmp_updateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final String _tmpRemark;
        _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        _result.setRemark(_tmpRemark);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _result.setPassword(_tmpPassword);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This cleanup runs on both the found and the not-found paths.
      _cursor.close();
      _statement.release();
    }
  }
}
