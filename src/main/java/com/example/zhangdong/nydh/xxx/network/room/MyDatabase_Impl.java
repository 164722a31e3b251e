/*
 * Concrete MyDatabase that holds the SQL and expected schema for all five tables and connects them
 * to Room. createOpenHelper supplies a RoomOpenHelper delegate that does four jobs: creating
 * tables in a new file, dropping them for destructive migration, checking the schema after
 * migrations and recording the opened database. The DAO getters lazily create one implementation
 * per table under a lock. clearAllTables empties every table in one transaction. The table names,
 * column lists and SQL here must stay in step with the entity classes and with MIGRATION_7_8.
 */
package com.example.zhangdong.nydh.xxx.network.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.example.zhangdong.nydh.xxx.network.room.dao.CityDataDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.CityDataDao_Impl;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao_Impl;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao_Impl;
import com.example.zhangdong.nydh.xxx.network.room.dao.ScanTakeDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.ScanTakeDao_Impl;
import com.example.zhangdong.nydh.xxx.network.room.dao.SubAccountDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.SubAccountDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Each DAO field is volatile, so the unlocked null check in its getter sees an instance that
   * another thread has fully built.
   */
  private volatile ScanTakeDao _scanTakeDao;

  private volatile ImageParseDao _imageParseDao;

  private volatile MessagePushDao _messagePushDao;

  private volatile CityDataDao _cityDataDao;

  private volatile SubAccountDao _subAccountDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(8) carries the schema version, which must equal the version in MyDatabase's
    // @Database annotation. The two hash strings passed at the end identify this schema, and
    // RoomOpenHelper checks them against the value stored in room_master_table when an existing
    // file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the file is first created, and again after dropAllTables during a destructive
        // migration. In tab_ScanTake, id and uploadStatus are NOT NULL, matching the not-null
        // flags in validateMigration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_ScanTake` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tel` TEXT, `imei` TEXT, `ydh` TEXT, `bh` TEXT, `phone` TEXT, `imgPath` TEXT, `uploadStatus` INTEGER NOT NULL, `nr` TEXT, `xuhao` TEXT, `createTime` INTEGER)");
        // In tab_Scan_Image the primary key is localId, not id; id is an ordinary nullable column
        // here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_Scan_Image` (`id` INTEGER, `localId` INTEGER PRIMARY KEY AUTOINCREMENT, `userPhone` TEXT, `userImei` TEXT, `imageUrl` TEXT, `parseStatus` INTEGER, `billcode` TEXT, `receiptPhone` TEXT, `pickUpCode` TEXT, `batch` TEXT, `uploadStatus` INTEGER, `logisticsCompany` TEXT, `smsTemplateId` INTEGER, `smsSign` TEXT, `delayedSending` TEXT, `createTime` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_MessagePush` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userPhone` TEXT, `title` TEXT, `messageType` INTEGER, `content` TEXT, `extraData` TEXT, `readStatus` INTEGER, `createTime` INTEGER, `level` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_CityData` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `startType` INTEGER NOT NULL, `province` TEXT, `provinceCode` TEXT, `city` TEXT, `cityCode` TEXT, `district` TEXT, `districtCode` TEXT, `town` TEXT, `townCode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tab_SubAccount` (`id` INTEGER, `userPhone` TEXT, `subAccountName` TEXT, `subAccountPhone` TEXT, `createTime` INTEGER, `updateTime` INTEGER, `remark` TEXT, `password` TEXT, PRIMARY KEY(`id`))");
        // Uses the same index name and column as MIGRATION_7_8, so fresh and upgraded databases
        // pass the same schema check.
        _db.execSQL("CREATE  INDEX `index_tab_SubAccount_subAccountPhone` ON `tab_SubAccount` (`subAccountPhone`)");
        // room_master_table keeps a single row with id 42. Its identity_hash is the first string
        // passed to RoomOpenHelper, which reads this row on later opens to confirm the file's
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"e4d9b3b0f8d6266c3029de2f005d2648\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used by the destructive fallback, which rebuilds the tables through createAllTables
        // afterwards, so all rows in these five tables are lost. The subAccountPhone index goes
        // with its table.
        _db.execSQL("DROP TABLE IF EXISTS `tab_ScanTake`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_Scan_Image`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_MessagePush`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_CityData`");
        _db.execSQL("DROP TABLE IF EXISTS `tab_SubAccount`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added through the builder, such as the one in
        // getAppDatabase; each is told of the creation, in the order they were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored first, so the tracker setup and the callbacks that follow
        // work on it.
        mDatabase = _db;
        // Prepares change tracking in this database, so that writes to the tables listed in
        // createInvalidationTracker can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map's initial capacity of 11 equals the number of columns put into it.
        final HashMap<String, TableInfo.Column> _columnsTabScanTake = new HashMap<String, TableInfo.Column>(11);
        // Column takes a name, an SQL type, a not-null flag and a primary-key position, where 0
        // means the column is not part of the key. Here id is not null and is the only key column.
        _columnsTabScanTake.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTabScanTake.put("tel", new TableInfo.Column("tel", "TEXT", false, 0));
        _columnsTabScanTake.put("imei", new TableInfo.Column("imei", "TEXT", false, 0));
        _columnsTabScanTake.put("ydh", new TableInfo.Column("ydh", "TEXT", false, 0));
        _columnsTabScanTake.put("bh", new TableInfo.Column("bh", "TEXT", false, 0));
        _columnsTabScanTake.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsTabScanTake.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0));
        _columnsTabScanTake.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", true, 0));
        _columnsTabScanTake.put("nr", new TableInfo.Column("nr", "TEXT", false, 0));
        _columnsTabScanTake.put("xuhao", new TableInfo.Column("xuhao", "TEXT", false, 0));
        _columnsTabScanTake.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabScanTake = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabScanTake = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabScanTake = new TableInfo("tab_ScanTake", _columnsTabScanTake, _foreignKeysTabScanTake, _indicesTabScanTake);
        // Reads the table as it actually exists in the file, for comparison with the expected
        // shape built above.
        final TableInfo _existingTabScanTake = TableInfo.read(_db, "tab_ScanTake");
        if (! _infoTabScanTake.equals(_existingTabScanTake)) {
          throw new IllegalStateException("Migration didn't properly handle tab_ScanTake(com.example.zhangdong.nydh.xxx.network.bean.ScanTake).\n"
                  + " Expected:\n" + _infoTabScanTake + "\n"
                  + " Found:\n" + _existingTabScanTake);
        }
        final HashMap<String, TableInfo.Column> _columnsTabScanImage = new HashMap<String, TableInfo.Column>(16);
        _columnsTabScanImage.put("id", new TableInfo.Column("id", "INTEGER", false, 0));
        // localId is the key column at position 1. Unlike tab_ScanTake's id, it is not flagged
        // not-null, matching its CREATE TABLE, which omits NOT NULL.
        _columnsTabScanImage.put("localId", new TableInfo.Column("localId", "INTEGER", false, 1));
        _columnsTabScanImage.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0));
        _columnsTabScanImage.put("userImei", new TableInfo.Column("userImei", "TEXT", false, 0));
        _columnsTabScanImage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsTabScanImage.put("parseStatus", new TableInfo.Column("parseStatus", "INTEGER", false, 0));
        _columnsTabScanImage.put("billcode", new TableInfo.Column("billcode", "TEXT", false, 0));
        _columnsTabScanImage.put("receiptPhone", new TableInfo.Column("receiptPhone", "TEXT", false, 0));
        _columnsTabScanImage.put("pickUpCode", new TableInfo.Column("pickUpCode", "TEXT", false, 0));
        _columnsTabScanImage.put("batch", new TableInfo.Column("batch", "TEXT", false, 0));
        _columnsTabScanImage.put("uploadStatus", new TableInfo.Column("uploadStatus", "INTEGER", false, 0));
        _columnsTabScanImage.put("logisticsCompany", new TableInfo.Column("logisticsCompany", "TEXT", false, 0));
        _columnsTabScanImage.put("smsTemplateId", new TableInfo.Column("smsTemplateId", "INTEGER", false, 0));
        _columnsTabScanImage.put("smsSign", new TableInfo.Column("smsSign", "TEXT", false, 0));
        _columnsTabScanImage.put("delayedSending", new TableInfo.Column("delayedSending", "TEXT", false, 0));
        _columnsTabScanImage.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabScanImage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabScanImage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabScanImage = new TableInfo("tab_Scan_Image", _columnsTabScanImage, _foreignKeysTabScanImage, _indicesTabScanImage);
        final TableInfo _existingTabScanImage = TableInfo.read(_db, "tab_Scan_Image");
        if (! _infoTabScanImage.equals(_existingTabScanImage)) {
          throw new IllegalStateException("Migration didn't properly handle tab_Scan_Image(com.example.zhangdong.nydh.xxx.network.bean.ImageParse).\n"
                  + " Expected:\n" + _infoTabScanImage + "\n"
                  + " Found:\n" + _existingTabScanImage);
        }
        final HashMap<String, TableInfo.Column> _columnsTabMessagePush = new HashMap<String, TableInfo.Column>(9);
        _columnsTabMessagePush.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTabMessagePush.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0));
        _columnsTabMessagePush.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsTabMessagePush.put("messageType", new TableInfo.Column("messageType", "INTEGER", false, 0));
        _columnsTabMessagePush.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsTabMessagePush.put("extraData", new TableInfo.Column("extraData", "TEXT", false, 0));
        _columnsTabMessagePush.put("readStatus", new TableInfo.Column("readStatus", "INTEGER", false, 0));
        _columnsTabMessagePush.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0));
        _columnsTabMessagePush.put("level", new TableInfo.Column("level", "INTEGER", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabMessagePush = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabMessagePush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabMessagePush = new TableInfo("tab_MessagePush", _columnsTabMessagePush, _foreignKeysTabMessagePush, _indicesTabMessagePush);
        final TableInfo _existingTabMessagePush = TableInfo.read(_db, "tab_MessagePush");
        if (! _infoTabMessagePush.equals(_existingTabMessagePush)) {
          throw new IllegalStateException("Migration didn't properly handle tab_MessagePush(com.example.zhangdong.nydh.xxx.network.bean.MessagePush).\n"
                  + " Expected:\n" + _infoTabMessagePush + "\n"
                  + " Found:\n" + _existingTabMessagePush);
        }
        final HashMap<String, TableInfo.Column> _columnsTabCityData = new HashMap<String, TableInfo.Column>(10);
        _columnsTabCityData.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        // startType is the only not-null column in tab_CityData, matching the NOT NULL in its
        // CREATE TABLE.
        _columnsTabCityData.put("startType", new TableInfo.Column("startType", "INTEGER", true, 0));
        _columnsTabCityData.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsTabCityData.put("provinceCode", new TableInfo.Column("provinceCode", "TEXT", false, 0));
        _columnsTabCityData.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsTabCityData.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0));
        _columnsTabCityData.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsTabCityData.put("districtCode", new TableInfo.Column("districtCode", "TEXT", false, 0));
        _columnsTabCityData.put("town", new TableInfo.Column("town", "TEXT", false, 0));
        _columnsTabCityData.put("townCode", new TableInfo.Column("townCode", "TEXT", false, 0));
        // No foreign keys are declared for any table, so none link the tables together.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabCityData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabCityData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTabCityData = new TableInfo("tab_CityData", _columnsTabCityData, _foreignKeysTabCityData, _indicesTabCityData);
        final TableInfo _existingTabCityData = TableInfo.read(_db, "tab_CityData");
        if (! _infoTabCityData.equals(_existingTabCityData)) {
          throw new IllegalStateException("Migration didn't properly handle tab_CityData(com.example.zhangdong.nydh.xxx.network.room.entity.CityData).\n"
                  + " Expected:\n" + _infoTabCityData + "\n"
                  + " Found:\n" + _existingTabCityData);
        }
        final HashMap<String, TableInfo.Column> _columnsTabSubAccount = new HashMap<String, TableInfo.Column>(8);
        _columnsTabSubAccount.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsTabSubAccount.put("userPhone", new TableInfo.Column("userPhone", "TEXT", false, 0));
        _columnsTabSubAccount.put("subAccountName", new TableInfo.Column("subAccountName", "TEXT", false, 0));
        _columnsTabSubAccount.put("subAccountPhone", new TableInfo.Column("subAccountPhone", "TEXT", false, 0));
        _columnsTabSubAccount.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0));
        _columnsTabSubAccount.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", false, 0));
        _columnsTabSubAccount.put("remark", new TableInfo.Column("remark", "TEXT", false, 0));
        _columnsTabSubAccount.put("password", new TableInfo.Column("password", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTabSubAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTabSubAccount = new HashSet<TableInfo.Index>(1);
        // The expected index has this name, is not unique and covers subAccountPhone alone. A
        // database upgraded by MIGRATION_7_8 must carry exactly this index to pass the check.
        _indicesTabSubAccount.add(new TableInfo.Index("index_tab_SubAccount_subAccountPhone", false, Arrays.asList("subAccountPhone")));
        final TableInfo _infoTabSubAccount = new TableInfo("tab_SubAccount", _columnsTabSubAccount, _foreignKeysTabSubAccount, _indicesTabSubAccount);
        final TableInfo _existingTabSubAccount = TableInfo.read(_db, "tab_SubAccount");
        if (! _infoTabSubAccount.equals(_existingTabSubAccount)) {
          throw new IllegalStateException("Migration didn't properly handle tab_SubAccount(com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount).\n"
                  + " Expected:\n" + _infoTabSubAccount + "\n"
                  + " Found:\n" + _existingTabSubAccount);
        }
      }
    }, "e4d9b3b0f8d6266c3029de2f005d2648", "39ee9e4eead0ebd04a0f485860a7e040");
    // The open helper gets the file name set in getAppDatabase and the RoomOpenHelper callback
    // above. That callback is what runs table creation, upgrade and open handling.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // getAppDatabase sets no factory on the builder, so Room's default SQLite open helper factory
    // is used here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tables whose changes Room tracks, so every table an observed query reads from has
    // to appear here.
    return new InvalidationTracker(this, "tab_ScanTake","tab_Scan_Image","tab_MessagePush","tab_CityData","tab_SubAccount");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The five deletes share one transaction, so either all tables are emptied or, if a
      // statement throws, none of them are. With no foreign keys declared, the delete order does
      // not matter.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `tab_ScanTake`");
      _db.execSQL("DELETE FROM `tab_Scan_Image`");
      _db.execSQL("DELETE FROM `tab_MessagePush`");
      _db.execSQL("DELETE FROM `tab_CityData`");
      _db.execSQL("DELETE FROM `tab_SubAccount`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. A full WAL checkpoint moves pending pages
      // into the main file, then VACUUM shrinks the file. VACUUM is skipped while an outer
      // transaction is still open, because SQLite cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ScanTakeDao scanTakeDao() {
    // Once the DAO exists, the fast path skips locking. Inside the lock the null check is
    // repeated, so two threads racing here still create only one ScanTakeDao_Impl.
    if (_scanTakeDao != null) {
      return _scanTakeDao;
    } else {
      synchronized(this) {
        if(_scanTakeDao == null) {
          _scanTakeDao = new ScanTakeDao_Impl(this);
        }
        return _scanTakeDao;
      }
    }
  }

  @Override
  public ImageParseDao imageParseDao() {
    // Same lazy creation under the database lock as scanTakeDao, so one ImageParseDao_Impl serves
    // every caller.
    if (_imageParseDao != null) {
      return _imageParseDao;
    } else {
      synchronized(this) {
        if(_imageParseDao == null) {
          _imageParseDao = new ImageParseDao_Impl(this);
        }
        return _imageParseDao;
      }
    }
  }

  @Override
  public MessagePushDao messagePushDao() {
    // Same pattern, giving one MessagePushDao_Impl per database instance.
    if (_messagePushDao != null) {
      return _messagePushDao;
    } else {
      synchronized(this) {
        if(_messagePushDao == null) {
          _messagePushDao = new MessagePushDao_Impl(this);
        }
        return _messagePushDao;
      }
    }
  }

  @Override
  public CityDataDao cityDataDao() {
    // CityDataUtils reaches this getter through MyDatabase.cityDataDao, and the single
    // CityDataDao_Impl it creates is shared by every caller of the cached database.
    if (_cityDataDao != null) {
      return _cityDataDao;
    } else {
      synchronized(this) {
        if(_cityDataDao == null) {
          _cityDataDao = new CityDataDao_Impl(this);
        }
        return _cityDataDao;
      }
    }
  }

  @Override
  public SubAccountDao subAccountDao() {
    // Same pattern, giving one SubAccountDao_Impl for the tab_SubAccount table.
    if (_subAccountDao != null) {
      return _subAccountDao;
    } else {
      synchronized(this) {
        if(_subAccountDao == null) {
          _subAccountDao = new SubAccountDao_Impl(this);
        }
        return _subAccountDao;
      }
    }
  }
}
