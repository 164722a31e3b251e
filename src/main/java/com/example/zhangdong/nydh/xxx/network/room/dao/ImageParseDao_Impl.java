/*
 * Stores and reads scan-image records in the SQLite table tab_Scan_Image through Room, mapping the
 * sixteen ImageParse properties to columns in one fixed order. The constructor builds the insert,
 * delete and update adapters and three shared statements once against the given RoomDatabase. Each
 * write method runs one of them between beginTransaction and endTransaction, and commits only when
 * setTransactionSuccessful is reached. The read methods acquire a pooled RoomSQLiteQuery, bind its
 * arguments, and either read one count or rebuild ImageParse objects row by row. Dates cross the
 * boundary as Long values through DateConverters, in both directions.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.room.DateConverters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements ImageParseDao against the single RoomDatabase kept in __db. The adapters and shared
 * statements below are created once per instance and reused by every call on it.
 */
public final class ImageParseDao_Impl implements ImageParseDao {

    /**
     * Database that every statement is compiled against and every transaction is opened on.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the INSERT used by both insertObj overloads.
     */
    private final EntityInsertionAdapter __insertionAdapterOfImageParse;

    /**
     * Deletes rows matched on localId; used by both deleteObj overloads.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfImageParse;

    /**
     * Rewrites every column of the row whose localId matches; used by both updateObj overloads.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfImageParse;

    /**
     * Shared statement behind updateBh; it sets pickUpCode on rows matched by the id column.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateBh;

    /**
     * Shared statement behind updateUploadStatus; it sets uploadStatus on rows matched by localId.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateUploadStatus;

    /**
     * Shared statement behind deleteById; it removes rows matched by the id column.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    /**
     * Only creates adapter and statement objects whose SQL text comes from the createQuery
     * overrides; no query is executed in the constructor.
     */
    public ImageParseDao_Impl(RoomDatabase __db) {
        this.__db = __db;

        // bind() fills the sixteen placeholders in the same order as the column list, so adding or
        // moving a column means changing the SQL and every index below together. OR ABORT makes a
        // constraint conflict fail the statement with an exception; the callers then skip
        // setTransactionSuccessful, so the whole batch is rolled back.
        this.__insertionAdapterOfImageParse = new EntityInsertionAdapter<ImageParse>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `tab_Scan_Image`(`id`,`localId`,`userPhone`,`userImei`,`imageUrl`,`parseStatus`,`billcode`,`receiptPhone`,`pickUpCode`,`batch`,`uploadStatus`,`logisticsCompany`,`smsTemplateId`,`smsSign`,`delayedSending`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageParse value) {
                // Each nullable property is bound as SQL NULL instead of being unboxed, because
                // passing a null Long to bindLong would throw a NullPointerException. The same
                // null check guards every field that follows.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getLocalId());
                }
                if (value.getUserPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    // Text columns use bindString. The null branch stores NULL rather than handing
                    // null to bindString.
                    stmt.bindString(3, value.getUserPhone());
                }
                if (value.getUserImei() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserImei());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUrl());
                }
                if (value.getParseStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    // parseStatus is stored as an integer column. The value is not range-checked
                    // here; any Long is written as given.
                    stmt.bindLong(6, value.getParseStatus());
                }
                if (value.getBillcode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBillcode());
                }
                if (value.getReceiptPhone() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getReceiptPhone());
                }
                if (value.getPickUpCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPickUpCode());
                }
                if (value.getBatch() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBatch());
                }
                if (value.getUploadStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getUploadStatus());
                }
                if (value.getLogisticsCompany() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLogisticsCompany());
                }
                if (value.getSmsTemplateId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSmsTemplateId());
                }
                if (value.getSmsSign() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSmsSign());
                }
                if (value.getDelayedSending() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDelayedSending());
                }
                // createTime is turned into a Long by DateConverters.dateToTimestamp before
                // binding. Whenever the converter yields null, column 16 becomes NULL. The read
                // paths reverse this with fromTimestamp.
                final Long _tmp;
                _tmp = DateConverters.dateToTimestamp(value.getCreateTime());
                if (_tmp == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp);
                }
            }
        };
        // Only localId identifies the row to delete; the other fields of the passed object are
        // ignored. An object holding stale data but the right localId still removes its row.
        this.__deletionAdapterOfImageParse = new EntityDeletionOrUpdateAdapter<ImageParse>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `tab_Scan_Image` WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageParse value) {
                // A null localId binds NULL. Because localId = NULL is never true in SQL, such an
                // object deletes nothing and adds 0 to the count.
                if (value.getLocalId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getLocalId());
                }
            }
        };
        // Seventeen placeholders: the first sixteen are the new column values in insert order, and
        // the seventeenth is the localId in the WHERE clause. localId also appears in the SET
        // list, so the matched row is rewritten with the same localId it was found by.
        this.__updateAdapterOfImageParse = new EntityDeletionOrUpdateAdapter<ImageParse>(__db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `tab_Scan_Image` SET `id` = ?,`localId` = ?,`userPhone` = ?,`userImei` = ?,`imageUrl` = ?,`parseStatus` = ?,`billcode` = ?,`receiptPhone` = ?,`pickUpCode` = ?,`batch` = ?,`uploadStatus` = ?,`logisticsCompany` = ?,`smsTemplateId` = ?,`smsSign` = ?,`delayedSending` = ?,`createTime` = ? WHERE `localId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ImageParse value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getId());
                }
                if (value.getLocalId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getLocalId());
                }
                if (value.getUserPhone() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUserPhone());
                }
                if (value.getUserImei() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUserImei());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getImageUrl());
                }
                if (value.getParseStatus() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, value.getParseStatus());
                }
                if (value.getBillcode() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getBillcode());
                }
                if (value.getReceiptPhone() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getReceiptPhone());
                }
                if (value.getPickUpCode() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getPickUpCode());
                }
                if (value.getBatch() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getBatch());
                }
                if (value.getUploadStatus() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, value.getUploadStatus());
                }
                if (value.getLogisticsCompany() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getLogisticsCompany());
                }
                if (value.getSmsTemplateId() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, value.getSmsTemplateId());
                }
                if (value.getSmsSign() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getSmsSign());
                }
                if (value.getDelayedSending() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDelayedSending());
                }
                final Long _tmp;
                _tmp = DateConverters.dateToTimestamp(value.getCreateTime());
                if (_tmp == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindLong(16, _tmp);
                }
                // Index 17 repeats localId for the WHERE clause. With a null localId the update
                // matches no row and contributes 0.
                if (value.getLocalId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindLong(17, value.getLocalId());
                }
            }
        };
        // SharedSQLiteStatement hands this statement out through acquire, and callers release it
        // afterwards. Placeholder 1 is pickUpCode; placeholder 2 is compared with the id column.
        this.__preparedStmtOfUpdateBh = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder query = new StringBuilder();
                query.append("update tab_Scan_Image set ");
                query.append("pickUpCode =?");
                query.append(" where id = ?");
                return query.toString();
            }
        };
        // Placeholder 1 is the new uploadStatus and placeholder 2 is the localId, the reverse of
        // the parameter order of updateUploadStatus.
        this.__preparedStmtOfUpdateUploadStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder query = new StringBuilder();
                query.append("update tab_Scan_Image set ");
                query.append("uploadStatus =?");
                query.append(" where localId = ?");
                return query.toString();
            }
        };
        // Has a single placeholder compared with the id column; no other column is checked, so
        // every row with that id is removed.
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringBuilder query = new StringBuilder();
                query.append("delete from tab_Scan_Image");
                query.append(" where id = ?");
                return query.toString();
            }
        };
    }

    /**
     * Inserts all given objects in one transaction and returns the new row ids in argument order.
     * If any insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
     * every row of the call, so no partial batch remains.
     */
    @Override
    public List<Long> insertObj(final ImageParse... obj) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfImageParse.insertAndReturnIdsList(obj);
            // Success is marked only after the whole batch has been inserted; that placement is
            // what lets an exception undo everything.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path: it commits when the transaction was marked successful and rolls
            // back otherwise.
            __db.endTransaction();
        }
    }

    /**
     * List overload with the same transaction rules as the varargs version. The id list follows
     * the iteration order of obj.
     */
    @Override
    public List<Long> insertObj(final List<ImageParse> obj) {
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfImageParse.insertAndReturnIdsList(obj);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns how many rows were removed. Objects whose localId matches nothing contribute 0, so
     * the result can be smaller than obj.length. Example: three objects, one with a null localId
     * and two matching existing rows, gives 2.
     */
    @Override
    public int deleteObj(final ImageParse... obj) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // handleMultiple runs the DELETE once per object and sums the affected-row counts into
            // _total.
            _total += __deletionAdapterOfImageParse.handleMultiple(obj);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same behaviour as the varargs overload, for a List.
     */
    @Override
    public int deleteObj(final List<ImageParse> obj) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __deletionAdapterOfImageParse.handleMultiple(obj);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Returns the number of rows changed across all objects; rows are found by localId only.
     */
    @Override
    public int updateObj(final ImageParse... obj) {
        int _total = 0;
        __db.beginTransaction();
        try {
            // A failure on any object leaves the transaction unmarked, so updates already applied
            // in this call are undone as well.
            _total += __updateAdapterOfImageParse.handleMultiple(obj);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * List form of updateObj, with the same counting and rollback rules.
     */
    @Override
    public int updateObj(final List<ImageParse> obj) {
        int _total = 0;
        __db.beginTransaction();
        try {
            _total += __updateAdapterOfImageParse.handleMultiple(obj);
            __db.setTransactionSuccessful();
            return _total;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Writes bh into pickUpCode and returns the number of rows changed, 0 when nothing matched.
     */
    @Override
    public int updateBh(final String bh, final long localId) {
        // The statement is acquired before the transaction opens and released only in finally,
        // after endTransaction, so it goes back for reuse even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBh.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null bh stores NULL in pickUpCode.
            if (bh == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, bh);
            }
            _argIndex = 2;
            // The long argument fills the WHERE placeholder of the shared statement, which
            // compares it with the id column.
            _stmt.bindLong(_argIndex, localId);
            // executeUpdateDelete reports how many rows the UPDATE changed.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateBh.release(_stmt);
        }
    }

    /**
     * Sets uploadStatus on the row with the given localId and returns how many rows changed.
     */
    @Override
    public int updateUploadStatus(final long localId, final long uploadStatus) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadStatus.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // uploadStatus goes to index 1 and localId to index 2 because that is their order in
            // the SQL, even though the method takes them the other way round. Swapping these
            // bindings would write the localId into uploadStatus.
            _stmt.bindLong(_argIndex, uploadStatus);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, localId);
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Returning the statement after endTransaction lets the next updateUploadStatus call
            // reuse it.
            __preparedStmtOfUpdateUploadStatus.release(_stmt);
        }
    }

    /**
     * Removes rows by id and returns the number deleted.
     */
    @Override
    public int deleteById(final Long id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // A null id binds NULL. id = NULL matches no row, so the call deletes nothing and
            // returns 0.
            if (id == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, id);
            }
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    /**
     * Counts all of a user's rows regardless of upload status. No transaction is opened because
     * the query only reads.
     */
    @Override
    public int queryScanRecordsCount(final String userPhone) {
        // SQLite table names are case-insensitive, so tab_scan_image here names the same table as
        // tab_Scan_Image elsewhere.
        final String _sql = "select count(*) from tab_scan_image where userPhone = ? order by localId desc ";
        // acquire takes the SQL and its argument count, here 1, and returns a pooled query object
        // that is released in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null userPhone binds NULL, which no row equals, so the count is 0.
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            int _result;
            // count(*) always yields one row. The fallback of 0 covers only an empty cursor.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor is closed before the query object is released, both on normal return and
            // on exception.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one page of a user's rows, newest localId first. index is a row offset, not a page
     * number, and row is the page size.
     */
    @Override
    public List<ImageParse> queryScanRecordsListData(final String userPhone, final int index,
                                                     final int row) {
        // In SQLite, LIMIT a, b means skip a rows and return at most b. Example: index 20 and row
        // 10 return the 21st to 30th rows in descending localId order. An offset past the end
        // returns an empty list.
        final String _sql = "select * from tab_scan_image where userPhone = ? order by localId desc limit ?, ? ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        _argIndex = 2;
        // Both int arguments are widened to long for binding. A negative row makes SQLite's LIMIT
        // unbounded, returning every row after the offset.
        _statement.bindLong(_argIndex, index);
        _argIndex = 3;
        _statement.bindLong(_argIndex, row);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up by name once before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column, which is how a schema
            // mismatch surfaces here.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
            final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
            final int _cursorIndexOfUserImei = _cursor.getColumnIndexOrThrow("userImei");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfParseStatus = _cursor.getColumnIndexOrThrow("parseStatus");
            final int _cursorIndexOfBillcode = _cursor.getColumnIndexOrThrow("billcode");
            final int _cursorIndexOfReceiptPhone = _cursor.getColumnIndexOrThrow("receiptPhone");
            final int _cursorIndexOfPickUpCode = _cursor.getColumnIndexOrThrow("pickUpCode");
            final int _cursorIndexOfBatch = _cursor.getColumnIndexOrThrow("batch");
            final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
            final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
            final int _cursorIndexOfSmsTemplateId = _cursor.getColumnIndexOrThrow("smsTemplateId");
            final int _cursorIndexOfSmsSign = _cursor.getColumnIndexOrThrow("smsSign");
            final int _cursorIndexOfDelayedSending = _cursor.getColumnIndexOrThrow("delayedSending");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            // Presized to the row count so the list does not grow while rows are appended.
            final List<ImageParse> _result = new ArrayList<ImageParse>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row once. With no
            // rows, the empty list is returned.
            while(_cursor.moveToNext()) {
                final ImageParse _item;
                _item = new ImageParse();
                final Long _tmpId;
                // Numeric columns are tested with isNull first, so a NULL comes back as a null
                // Long instead of whatever getLong yields for NULL.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpUserPhone;
                // Text columns are read with getString directly and passed to the setter
                // unchanged.
                _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
                _item.setUserPhone(_tmpUserPhone);
                final String _tmpUserImei;
                _tmpUserImei = _cursor.getString(_cursorIndexOfUserImei);
                _item.setUserImei(_tmpUserImei);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final Long _tmpParseStatus;
                if (_cursor.isNull(_cursorIndexOfParseStatus)) {
                    _tmpParseStatus = null;
                } else {
                    _tmpParseStatus = _cursor.getLong(_cursorIndexOfParseStatus);
                }
                _item.setParseStatus(_tmpParseStatus);
                final String _tmpBillcode;
                _tmpBillcode = _cursor.getString(_cursorIndexOfBillcode);
                _item.setBillcode(_tmpBillcode);
                final String _tmpReceiptPhone;
                _tmpReceiptPhone = _cursor.getString(_cursorIndexOfReceiptPhone);
                _item.setReceiptPhone(_tmpReceiptPhone);
                final String _tmpPickUpCode;
                _tmpPickUpCode = _cursor.getString(_cursorIndexOfPickUpCode);
                _item.setPickUpCode(_tmpPickUpCode);
                final String _tmpBatch;
                _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
                _item.setBatch(_tmpBatch);
                final Long _tmpUploadStatus;
                if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
                    _tmpUploadStatus = null;
                } else {
                    _tmpUploadStatus = _cursor.getLong(_cursorIndexOfUploadStatus);
                }
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpLogisticsCompany;
                _tmpLogisticsCompany = _cursor.getString(_cursorIndexOfLogisticsCompany);
                _item.setLogisticsCompany(_tmpLogisticsCompany);
                final Long _tmpSmsTemplateId;
                if (_cursor.isNull(_cursorIndexOfSmsTemplateId)) {
                    _tmpSmsTemplateId = null;
                } else {
                    _tmpSmsTemplateId = _cursor.getLong(_cursorIndexOfSmsTemplateId);
                }
                _item.setSmsTemplateId(_tmpSmsTemplateId);
                final String _tmpSmsSign;
                _tmpSmsSign = _cursor.getString(_cursorIndexOfSmsSign);
                _item.setSmsSign(_tmpSmsSign);
                final String _tmpDelayedSending;
                _tmpDelayedSending = _cursor.getString(_cursorIndexOfDelayedSending);
                _item.setDelayedSending(_tmpDelayedSending);
                // createTime is read as a nullable Long and converted with
                // DateConverters.fromTimestamp, the reverse of the dateToTimestamp call used when
                // binding.
                final Date _tmpCreateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                _tmpCreateTime = DateConverters.fromTimestamp(_tmp);
                _item.setCreateTime(_tmpCreateTime);
                // The item is added only after all sixteen setters ran, so each list entry is
                // fully populated.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows of every user whose createTime is at or before endData and whose uploadStatus
     * is 2. No order is declared.
     */
    @Override
    public List<ImageParse> queryOldData(final Long endData) {
        // endData is compared with the stored Long timestamps, so it must be on the same scale
        // that DateConverters.dateToTimestamp writes.
        final String _sql = "SELECT * FROM tab_Scan_Image where createTime <= ? and uploadStatus = 2";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null endData makes createTime <= NULL never true, so the result is empty.
        if (endData == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, endData);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            // Same column lookup and row mapping as queryScanRecordsListData; each row becomes a
            // fresh ImageParse.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
            final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
            final int _cursorIndexOfUserImei = _cursor.getColumnIndexOrThrow("userImei");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfParseStatus = _cursor.getColumnIndexOrThrow("parseStatus");
            final int _cursorIndexOfBillcode = _cursor.getColumnIndexOrThrow("billcode");
            final int _cursorIndexOfReceiptPhone = _cursor.getColumnIndexOrThrow("receiptPhone");
            final int _cursorIndexOfPickUpCode = _cursor.getColumnIndexOrThrow("pickUpCode");
            final int _cursorIndexOfBatch = _cursor.getColumnIndexOrThrow("batch");
            final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
            final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
            final int _cursorIndexOfSmsTemplateId = _cursor.getColumnIndexOrThrow("smsTemplateId");
            final int _cursorIndexOfSmsSign = _cursor.getColumnIndexOrThrow("smsSign");
            final int _cursorIndexOfDelayedSending = _cursor.getColumnIndexOrThrow("delayedSending");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            final List<ImageParse> _result = new ArrayList<ImageParse>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageParse _item;
                _item = new ImageParse();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpUserPhone;
                _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
                _item.setUserPhone(_tmpUserPhone);
                final String _tmpUserImei;
                _tmpUserImei = _cursor.getString(_cursorIndexOfUserImei);
                _item.setUserImei(_tmpUserImei);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final Long _tmpParseStatus;
                if (_cursor.isNull(_cursorIndexOfParseStatus)) {
                    _tmpParseStatus = null;
                } else {
                    _tmpParseStatus = _cursor.getLong(_cursorIndexOfParseStatus);
                }
                _item.setParseStatus(_tmpParseStatus);
                final String _tmpBillcode;
                _tmpBillcode = _cursor.getString(_cursorIndexOfBillcode);
                _item.setBillcode(_tmpBillcode);
                final String _tmpReceiptPhone;
                _tmpReceiptPhone = _cursor.getString(_cursorIndexOfReceiptPhone);
                _item.setReceiptPhone(_tmpReceiptPhone);
                final String _tmpPickUpCode;
                _tmpPickUpCode = _cursor.getString(_cursorIndexOfPickUpCode);
                _item.setPickUpCode(_tmpPickUpCode);
                final String _tmpBatch;
                _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
                _item.setBatch(_tmpBatch);
                final Long _tmpUploadStatus;
                if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
                    _tmpUploadStatus = null;
                } else {
                    _tmpUploadStatus = _cursor.getLong(_cursorIndexOfUploadStatus);
                }
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpLogisticsCompany;
                _tmpLogisticsCompany = _cursor.getString(_cursorIndexOfLogisticsCompany);
                _item.setLogisticsCompany(_tmpLogisticsCompany);
                final Long _tmpSmsTemplateId;
                if (_cursor.isNull(_cursorIndexOfSmsTemplateId)) {
                    _tmpSmsTemplateId = null;
                } else {
                    _tmpSmsTemplateId = _cursor.getLong(_cursorIndexOfSmsTemplateId);
                }
                _item.setSmsTemplateId(_tmpSmsTemplateId);
                final String _tmpSmsSign;
                _tmpSmsSign = _cursor.getString(_cursorIndexOfSmsSign);
                _item.setSmsSign(_tmpSmsSign);
                final String _tmpDelayedSending;
                _tmpDelayedSending = _cursor.getString(_cursorIndexOfDelayedSending);
                _item.setDelayedSending(_tmpDelayedSending);
                final Date _tmpCreateTime;
                final Long _tmp;
                // A NULL createTime passes null to fromTimestamp.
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows whose uploadStatus is 0 or 3, newest localId first. Rows in any
     * other status are left out.
     */
    @Override
    public List<ImageParse> queryAll(final String userPhone) {
        // Selects the same rows in the same order as getNotUploadList.
        final String _sql = "SELECT * FROM tab_Scan_Image WHERE userPhone=? and uploadStatus in(0, 3) order by localId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
            final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
            final int _cursorIndexOfUserImei = _cursor.getColumnIndexOrThrow("userImei");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfParseStatus = _cursor.getColumnIndexOrThrow("parseStatus");
            final int _cursorIndexOfBillcode = _cursor.getColumnIndexOrThrow("billcode");
            final int _cursorIndexOfReceiptPhone = _cursor.getColumnIndexOrThrow("receiptPhone");
            final int _cursorIndexOfPickUpCode = _cursor.getColumnIndexOrThrow("pickUpCode");
            final int _cursorIndexOfBatch = _cursor.getColumnIndexOrThrow("batch");
            final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
            final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
            final int _cursorIndexOfSmsTemplateId = _cursor.getColumnIndexOrThrow("smsTemplateId");
            final int _cursorIndexOfSmsSign = _cursor.getColumnIndexOrThrow("smsSign");
            final int _cursorIndexOfDelayedSending = _cursor.getColumnIndexOrThrow("delayedSending");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            final List<ImageParse> _result = new ArrayList<ImageParse>(_cursor.getCount());
            // Each iteration builds a new ImageParse, so callers may modify returned items without
            // affecting one another.
            while(_cursor.moveToNext()) {
                final ImageParse _item;
                _item = new ImageParse();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpUserPhone;
                _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
                _item.setUserPhone(_tmpUserPhone);
                final String _tmpUserImei;
                _tmpUserImei = _cursor.getString(_cursorIndexOfUserImei);
                _item.setUserImei(_tmpUserImei);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final Long _tmpParseStatus;
                if (_cursor.isNull(_cursorIndexOfParseStatus)) {
                    _tmpParseStatus = null;
                } else {
                    _tmpParseStatus = _cursor.getLong(_cursorIndexOfParseStatus);
                }
                _item.setParseStatus(_tmpParseStatus);
                final String _tmpBillcode;
                _tmpBillcode = _cursor.getString(_cursorIndexOfBillcode);
                _item.setBillcode(_tmpBillcode);
                final String _tmpReceiptPhone;
                _tmpReceiptPhone = _cursor.getString(_cursorIndexOfReceiptPhone);
                _item.setReceiptPhone(_tmpReceiptPhone);
                final String _tmpPickUpCode;
                _tmpPickUpCode = _cursor.getString(_cursorIndexOfPickUpCode);
                _item.setPickUpCode(_tmpPickUpCode);
                final String _tmpBatch;
                _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
                _item.setBatch(_tmpBatch);
                final Long _tmpUploadStatus;
                if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
                    _tmpUploadStatus = null;
                } else {
                    _tmpUploadStatus = _cursor.getLong(_cursorIndexOfUploadStatus);
                }
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpLogisticsCompany;
                _tmpLogisticsCompany = _cursor.getString(_cursorIndexOfLogisticsCompany);
                _item.setLogisticsCompany(_tmpLogisticsCompany);
                final Long _tmpSmsTemplateId;
                if (_cursor.isNull(_cursorIndexOfSmsTemplateId)) {
                    _tmpSmsTemplateId = null;
                } else {
                    _tmpSmsTemplateId = _cursor.getLong(_cursorIndexOfSmsTemplateId);
                }
                _item.setSmsTemplateId(_tmpSmsTemplateId);
                final String _tmpSmsSign;
                _tmpSmsSign = _cursor.getString(_cursorIndexOfSmsSign);
                _item.setSmsSign(_tmpSmsSign);
                final String _tmpDelayedSending;
                _tmpDelayedSending = _cursor.getString(_cursorIndexOfDelayedSending);
                _item.setDelayedSending(_tmpDelayedSending);
                final Date _tmpCreateTime;
                final Long _tmp;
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
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one user's rows with uploadStatus 0 or 3, newest localId first, the same result as
     * queryAll.
     */
    @Override
    public List<ImageParse> getNotUploadList(final String userPhone) {
        final String _sql = "select * from tab_Scan_Image where userPhone = ? and uploadStatus in(0, 3) order by localId desc";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("localId");
            final int _cursorIndexOfUserPhone = _cursor.getColumnIndexOrThrow("userPhone");
            final int _cursorIndexOfUserImei = _cursor.getColumnIndexOrThrow("userImei");
            final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("imageUrl");
            final int _cursorIndexOfParseStatus = _cursor.getColumnIndexOrThrow("parseStatus");
            final int _cursorIndexOfBillcode = _cursor.getColumnIndexOrThrow("billcode");
            final int _cursorIndexOfReceiptPhone = _cursor.getColumnIndexOrThrow("receiptPhone");
            final int _cursorIndexOfPickUpCode = _cursor.getColumnIndexOrThrow("pickUpCode");
            final int _cursorIndexOfBatch = _cursor.getColumnIndexOrThrow("batch");
            final int _cursorIndexOfUploadStatus = _cursor.getColumnIndexOrThrow("uploadStatus");
            final int _cursorIndexOfLogisticsCompany = _cursor.getColumnIndexOrThrow("logisticsCompany");
            final int _cursorIndexOfSmsTemplateId = _cursor.getColumnIndexOrThrow("smsTemplateId");
            final int _cursorIndexOfSmsSign = _cursor.getColumnIndexOrThrow("smsSign");
            final int _cursorIndexOfDelayedSending = _cursor.getColumnIndexOrThrow("delayedSending");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
            // An empty list, never null, is returned when the user has no rows in those statuses.
            final List<ImageParse> _result = new ArrayList<ImageParse>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ImageParse _item;
                _item = new ImageParse();
                final Long _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getLong(_cursorIndexOfId);
                }
                _item.setId(_tmpId);
                final Long _tmpLocalId;
                if (_cursor.isNull(_cursorIndexOfLocalId)) {
                    _tmpLocalId = null;
                } else {
                    _tmpLocalId = _cursor.getLong(_cursorIndexOfLocalId);
                }
                _item.setLocalId(_tmpLocalId);
                final String _tmpUserPhone;
                _tmpUserPhone = _cursor.getString(_cursorIndexOfUserPhone);
                _item.setUserPhone(_tmpUserPhone);
                final String _tmpUserImei;
                _tmpUserImei = _cursor.getString(_cursorIndexOfUserImei);
                _item.setUserImei(_tmpUserImei);
                final String _tmpImageUrl;
                _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                _item.setImageUrl(_tmpImageUrl);
                final Long _tmpParseStatus;
                if (_cursor.isNull(_cursorIndexOfParseStatus)) {
                    _tmpParseStatus = null;
                } else {
                    _tmpParseStatus = _cursor.getLong(_cursorIndexOfParseStatus);
                }
                _item.setParseStatus(_tmpParseStatus);
                final String _tmpBillcode;
                _tmpBillcode = _cursor.getString(_cursorIndexOfBillcode);
                _item.setBillcode(_tmpBillcode);
                final String _tmpReceiptPhone;
                _tmpReceiptPhone = _cursor.getString(_cursorIndexOfReceiptPhone);
                _item.setReceiptPhone(_tmpReceiptPhone);
                final String _tmpPickUpCode;
                _tmpPickUpCode = _cursor.getString(_cursorIndexOfPickUpCode);
                _item.setPickUpCode(_tmpPickUpCode);
                final String _tmpBatch;
                _tmpBatch = _cursor.getString(_cursorIndexOfBatch);
                _item.setBatch(_tmpBatch);
                final Long _tmpUploadStatus;
                if (_cursor.isNull(_cursorIndexOfUploadStatus)) {
                    _tmpUploadStatus = null;
                } else {
                    _tmpUploadStatus = _cursor.getLong(_cursorIndexOfUploadStatus);
                }
                _item.setUploadStatus(_tmpUploadStatus);
                final String _tmpLogisticsCompany;
                _tmpLogisticsCompany = _cursor.getString(_cursorIndexOfLogisticsCompany);
                _item.setLogisticsCompany(_tmpLogisticsCompany);
                final Long _tmpSmsTemplateId;
                if (_cursor.isNull(_cursorIndexOfSmsTemplateId)) {
                    _tmpSmsTemplateId = null;
                } else {
                    _tmpSmsTemplateId = _cursor.getLong(_cursorIndexOfSmsTemplateId);
                }
                _item.setSmsTemplateId(_tmpSmsTemplateId);
                final String _tmpSmsSign;
                _tmpSmsSign = _cursor.getString(_cursorIndexOfSmsSign);
                _item.setSmsSign(_tmpSmsSign);
                final String _tmpDelayedSending;
                _tmpDelayedSending = _cursor.getString(_cursorIndexOfDelayedSending);
                _item.setDelayedSending(_tmpDelayedSending);
                final Date _tmpCreateTime;
                final Long _tmp;
                if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
                }
                // fromTimestamp turns the stored Long back into the Date that setCreateTime
                // receives.
                _tmpCreateTime = DateConverters.fromTimestamp(_tmp);
                _item.setCreateTime(_tmpCreateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Counts a user's rows with uploadStatus 0 or 3. This equals the size of the list
     * getNotUploadList would return for the same user at that moment.
     */
    @Override
    public int queryNotUpload(final String userPhone) {
        final String _sql = "select count(*) from tab_Scan_Image where userPhone = ? and uploadStatus in(0, 3) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            int _result;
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

    /**
     * Counts a user's rows with uploadStatus 0 or 3 that also have the given billcode. A null bh
     * or userPhone gives 0.
     */
    @Override
    public int queryNotUploadCount(final String userPhone, final String bh) {
        final String _sql = "select count(*) from tab_Scan_Image where userPhone = ? and uploadStatus in(0, 3) and billcode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        _argIndex = 2;
        // bh is bound at index 2 because billcode is the second placeholder in the SQL.
        if (bh == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bh);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            int _result;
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

    /**
     * Counts rows with this localId whose uploadStatus is 0 or 3; a result above 0 means the
     * record still has one of those statuses. localId is a primitive long, so no null branch is
     * needed.
     */
    @Override
    public int checkNotUpload(final long localId) {
        final String _sql = "select count(*) from tab_Scan_Image where localId = ? and uploadStatus in(0, 3) ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The single placeholder is the localId in the WHERE clause.
        _statement.bindLong(_argIndex, localId);
        final Cursor _cursor = __db.query(_statement);
        try {
            int _result;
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

    /**
     * Counts a user's rows with the given billcode in any upload status. Callers can compare the
     * result with 0 to test existence.
     */
    @Override
    public int checkExist(final String userPhone, final String bh) {
        final String _sql = "select count(*) from tab_Scan_Image where userPhone = ? and billcode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (userPhone == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, userPhone);
        }
        _argIndex = 2;
        if (bh == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bh);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            int _result;
            if(_cursor.moveToFirst()) {
                // Reads the single count column at position 0; a null argument leads here with 0.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query returns both resources on every
            // path.
            _cursor.close();
            _statement.release();
        }
    }
}
