/*
 * Implements CityDataDao on a RoomDatabase. The constructor builds three statement adapters once;
 * they turn a CityData into bound arguments for insert, delete-by-id and full-row update. Each
 * write method runs its adapter over all the given rows inside one transaction. The read methods
 * acquire a pooled query, bind the optional parent code, and copy every cursor row into a new
 * CityData through its setters. Cursor and query are always released in finally. Nothing is
 * cached, so every call goes to the database held in __db.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for tab_CityData, mapping rows to CityData. Each row is a full path down to a town, so
 * the level queries keep the first imported row (lowest id) per code of that level.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CityDataDao_Impl implements CityDataDao {
  // Every adapter and query runs against this database, and its transaction calls bracket each
  // write method.
  private final RoomDatabase __db;

  // Built once and reused; it compiles the INSERT OR ABORT statement and binds one CityData per
  // inserted row.
  private final EntityInsertionAdapter __insertionAdapterOfCityData;

  // Binds only the id, so deletion matches a row by key and ignores every other field of the
  // entity.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCityData;

  // Rewrites all ten columns of the row whose id matches, binding eleven arguments per entity.
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCityData;

  // The adapters are created once here, so each compiled statement is kept for every later call
  // instead of being rebuilt per call.
  public CityDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityData = new EntityInsertionAdapter<CityData>(__db) {
      @Override
      public String createQuery() {
        // This column order fixes bind positions 1 to 10 in bind below, so adding or reordering a
        // column means changing both together. OR ABORT makes a key or constraint clash throw, and
        // the caller's transaction then rolls back.
        return "INSERT OR ABORT INTO `tab_CityData`(`id`,`startType`,`province`,`provinceCode`,`city`,`cityCode`,`district`,`districtCode`,`town`,`townCode`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityData value) {
        // A null id is bound as SQL NULL, not skipped, so position 1 is always filled and the
        // positions stay aligned with the column list.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // startType is a primitive int on CityData, so it has no null branch and is always bound
        // as a number.
        stmt.bindLong(2, value.getStartType());
        // The eight text columns all follow one pattern: NULL when the getter returns null,
        // otherwise the string itself.
        if (value.getProvince() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvince());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvinceCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityCode());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistrict());
        }
        if (value.getDistrictCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistrictCode());
        }
        if (value.getTown() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTown());
        }
        if (value.getTownCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTownCode());
        }
      }
    };
    // Holds no state besides the statement, so deleting the same entity twice simply affects 0
    // rows the second time.
    this.__deletionAdapterOfCityData = new EntityDeletionOrUpdateAdapter<CityData>(__db) {
      @Override
      public String createQuery() {
        // A null id makes the test id = NULL, which matches nothing, so that entity adds 0 to the
        // deleted total.
        return "DELETE FROM `tab_CityData` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Uses the same bindings as the insert for positions 1 to 10 and adds the key at the end.
    this.__updateAdapterOfCityData = new EntityDeletionOrUpdateAdapter<CityData>(__db) {
      @Override
      public String createQuery() {
        // id appears twice. Position 1 rewrites it with its own value and position 11 finds the
        // row, so an update never moves a row to another key. Example: an entity with id 7 binds 7
        // at both ends and changes only the other nine columns of row 7.
        return "UPDATE OR ABORT `tab_CityData` SET `id` = ?,`startType` = ?,`province` = ?,`provinceCode` = ?,`city` = ?,`cityCode` = ?,`district` = ?,`districtCode` = ?,`town` = ?,`townCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CityData value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        // Positions 2 to 10 mirror the insert binding exactly, so a change to one must be copied
        // to the other.
        stmt.bindLong(2, value.getStartType());
        if (value.getProvince() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProvince());
        }
        if (value.getProvinceCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProvinceCode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getCityCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCityCode());
        }
        if (value.getDistrict() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDistrict());
        }
        if (value.getDistrictCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDistrictCode());
        }
        if (value.getTown() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTown());
        }
        if (value.getTownCode() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTownCode());
        }
        // This is the WHERE key. With a null id nothing matches and the update reports 0 rows.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getId());
        }
      }
    };
  }

  @Override
  public List<Long> insertObj(final CityData... obj) {
    // One transaction covers the whole batch. If any row hits a constraint, the exception skips
    // setTransactionSuccessful and endTransaction rolls back the rows already inserted, so a batch
    // lands fully or not at all.
    __db.beginTransaction();
    try {
      // Returns one rowid per entity in argument order; for example, three entities give a list of
      // three ids.
      List<Long> _result = __insertionAdapterOfCityData.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Always runs, and commits only if the batch was marked successful above.
      __db.endTransaction();
    }
  }

  // Same as the varargs form, but for a List; it has the same all-or-nothing transaction.
  @Override
  public List<Long> insertObj(final List<CityData> obj) {
    __db.beginTransaction();
    try {
      List<Long> _result = __insertionAdapterOfCityData.insertAndReturnIdsList(obj);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteObj(final CityData... obj) {
    // Starts at 0, so an empty argument returns 0. handleMultiple adds up the rows affected by
    // each single-row delete.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfCityData.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the delete above, with the same transaction and the same running total.
  @Override
  public int deleteObj(final List<CityData> obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfCityData.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updateObj(final CityData... obj) {
    // Sum of rows changed; entities whose id has no row add 0 instead of failing.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCityData.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the update above; it returns the same per-entity total.
  @Override
  public int updateObj(final List<CityData> obj) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfCityData.handleMultiple(obj);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int selectCount() {
    // count(*) runs over the whole table with no level filter, so it counts full address paths,
    // not provinces.
    final String _sql = "select count(*) from tab_CityData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always yields exactly one row; the 0 branch only covers a cursor with no row.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to Room's pool, and both steps run even if
      // reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Top level: takes no argument and returns one row per distinct provinceCode.
  @Override
  public List<CityData> selectProvince() {
    // The subquery picks the lowest id per provinceCode, and the outer query returns those rows
    // ordered by id, which is import order. Rows with a NULL provinceCode form one group of their
    // own and also yield one row.
    final String _sql = "select * from tab_CityData where id in (select min(id) from tab_CityData group by provinceCode) order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indices are looked up by name, so select * may return columns in any order. A
      // missing column throws IllegalArgumentException instead of reading the wrong data.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartType = _cursor.getColumnIndexOrThrow("startType");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfDistrictCode = _cursor.getColumnIndexOrThrow("districtCode");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfTownCode = _cursor.getColumnIndexOrThrow("townCode");
      // Presized to the row count; an empty result gives an empty list, never null.
      final List<CityData> _result = new ArrayList<CityData>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances to each row and ends
      // the loop.
      while(_cursor.moveToNext()) {
        final CityData _item;
        _item = new CityData();
        final Long _tmpId;
        // id is the only numeric column read with a null test, so a NULL id stays a Long null
        // instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpStartType;
        _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
        _item.setStartType(_tmpStartType);
        final String _tmpProvince;
        // getString returns null for a NULL column, so a missing name stays null on the entity.
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item.setProvinceCode(_tmpProvinceCode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.setCityCode(_tmpCityCode);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpDistrictCode;
        _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
        _item.setDistrictCode(_tmpDistrictCode);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        _item.setTown(_tmpTown);
        final String _tmpTownCode;
        _tmpTownCode = _cursor.getString(_cursorIndexOfTownCode);
        _item.setTownCode(_tmpTownCode);
        // Each row becomes a fresh CityData. Rows are never shared between calls, so callers may
        // change them freely.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether the loop finished or threw partway.
      _cursor.close();
      _statement.release();
    }
  }

  // Second level: cities inside one province.
  @Override
  public List<CityData> selectCity(final String provinceCode) {
    // Worked example with rows given as (id, provinceCode, cityCode): 1 (A, A1), 2 (A, A1), 3 (A,
    // A2) and 4 (B, B1). For provinceCode A the groups are A1 -> 1 and A2 -> 3, so rows 1 and 3
    // come back. The district and town fields then belong to the first row of each city.
    final String _sql = "select * from tab_CityData where id in (select min(id) from tab_CityData where provinceCode = ? group by cityCode) order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null provinceCode binds NULL, and provinceCode = NULL is never true, so the result is an
    // empty list.
    if (provinceCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, provinceCode);
    }
    // The mapping below is identical to selectProvince, so a column change must be applied to all
    // four read methods.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartType = _cursor.getColumnIndexOrThrow("startType");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfDistrictCode = _cursor.getColumnIndexOrThrow("districtCode");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfTownCode = _cursor.getColumnIndexOrThrow("townCode");
      // Empty when the province has no rows or its code is unknown.
      final List<CityData> _result = new ArrayList<CityData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityData _item;
        _item = new CityData();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpStartType;
        _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
        _item.setStartType(_tmpStartType);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item.setProvinceCode(_tmpProvinceCode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.setCityCode(_tmpCityCode);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpDistrictCode;
        _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
        _item.setDistrictCode(_tmpDistrictCode);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        _item.setTown(_tmpTown);
        final String _tmpTownCode;
        _tmpTownCode = _cursor.getString(_cursorIndexOfTownCode);
        _item.setTownCode(_tmpTownCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Third level: districts inside one city.
  @Override
  public List<CityData> selectDistrict(final String cityCode) {
    // Same shape one level down: one row per districtCode among rows with the given cityCode,
    // lowest id first.
    final String _sql = "select * from tab_CityData where id in (select min(id) from tab_CityData where cityCode = ? group by districtCode) order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cityCode matches no row and yields an empty list.
    if (cityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartType = _cursor.getColumnIndexOrThrow("startType");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfDistrictCode = _cursor.getColumnIndexOrThrow("districtCode");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfTownCode = _cursor.getColumnIndexOrThrow("townCode");
      // Empty when no row carries this cityCode.
      final List<CityData> _result = new ArrayList<CityData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityData _item;
        _item = new CityData();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpStartType;
        _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
        _item.setStartType(_tmpStartType);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item.setProvinceCode(_tmpProvinceCode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.setCityCode(_tmpCityCode);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpDistrictCode;
        _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
        _item.setDistrictCode(_tmpDistrictCode);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        _item.setTown(_tmpTown);
        final String _tmpTownCode;
        _tmpTownCode = _cursor.getString(_cursorIndexOfTownCode);
        _item.setTownCode(_tmpTownCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Lowest level: towns inside one district.
  @Override
  public List<CityData> selectTown(final String districtCode) {
    // Returns one row per townCode under the given districtCode. Each row already ends at a town,
    // so every returned row is a complete path.
    final String _sql = "select * from tab_CityData where id in (select min(id) from tab_CityData where districtCode = ? group by townCode) order by id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null districtCode matches nothing and returns an empty list.
    if (districtCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, districtCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfStartType = _cursor.getColumnIndexOrThrow("startType");
      final int _cursorIndexOfProvince = _cursor.getColumnIndexOrThrow("province");
      final int _cursorIndexOfProvinceCode = _cursor.getColumnIndexOrThrow("provinceCode");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCityCode = _cursor.getColumnIndexOrThrow("cityCode");
      final int _cursorIndexOfDistrict = _cursor.getColumnIndexOrThrow("district");
      final int _cursorIndexOfDistrictCode = _cursor.getColumnIndexOrThrow("districtCode");
      final int _cursorIndexOfTown = _cursor.getColumnIndexOrThrow("town");
      final int _cursorIndexOfTownCode = _cursor.getColumnIndexOrThrow("townCode");
      // Empty when no row carries this districtCode.
      final List<CityData> _result = new ArrayList<CityData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CityData _item;
        _item = new CityData();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final int _tmpStartType;
        _tmpStartType = _cursor.getInt(_cursorIndexOfStartType);
        _item.setStartType(_tmpStartType);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpProvinceCode;
        _tmpProvinceCode = _cursor.getString(_cursorIndexOfProvinceCode);
        _item.setProvinceCode(_tmpProvinceCode);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.setCityCode(_tmpCityCode);
        final String _tmpDistrict;
        _tmpDistrict = _cursor.getString(_cursorIndexOfDistrict);
        _item.setDistrict(_tmpDistrict);
        final String _tmpDistrictCode;
        _tmpDistrictCode = _cursor.getString(_cursorIndexOfDistrictCode);
        _item.setDistrictCode(_tmpDistrictCode);
        final String _tmpTown;
        _tmpTown = _cursor.getString(_cursorIndexOfTown);
        _item.setTown(_tmpTown);
        final String _tmpTownCode;
        _tmpTownCode = _cursor.getString(_cursorIndexOfTownCode);
        _item.setTownCode(_tmpTownCode);
        _result.add(_item);
      }
      // The returned list belongs to the caller; cursor and query are released before it is used.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
