/*
 * Declares the app's Room database of five entity tables at schema version 8 and hands out one
 * process-wide instance. getAppDatabase builds that instance lazily, and callers such as
 * CityDataUtils reach each table through the abstract DAO accessors. MIGRATION_7_8 upgrades a
 * version-7 database by adding only the sub-account table. Any other version jump falls back to
 * dropping and recreating all tables.
 */
package com.example.zhangdong.nydh.xxx.network.room;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.example.zhangdong.nydh.xxx.network.bean.ScanTake;
import com.example.zhangdong.nydh.xxx.network.room.dao.CityDataDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.MessagePushDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.ScanTakeDao;
import com.example.zhangdong.nydh.xxx.network.room.dao.SubAccountDao;
import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;

@Database(entities = {ScanTake.class, ImageParse.class, MessagePush.class, CityData.class, SubAccount.class}, version = 8, exportSchema = true)
@TypeConverters({DateConverters.class})
public abstract class MyDatabase extends RoomDatabase {

    private static MyDatabase db;

    // The instance is built on the first call and cached in db afterwards. The application context
    // is used so the cached instance does not keep the caller's own context.
    public static MyDatabase getAppDatabase(Context context) {
        if (db == null) {
            // allowMainThreadQueries lets DAO calls run on the UI thread.
            // fallbackToDestructiveMigration erases all rows when no registered migration covers
            // an upgrade, so keeping user data across a future version bump needs another
            // Migration added here.
            db = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, "android_room_dev.db")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .addMigrations(MIGRATION_7_8)
                    .addCallback(new Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                        }
                    })
                    .build();
        }
        return db;
    }

    public abstract ScanTakeDao scanTakeDao();

    public abstract ImageParseDao imageParseDao();

    public abstract MessagePushDao messagePushDao();

    public abstract CityDataDao cityDataDao();

    public abstract SubAccountDao subAccountDao();

    // The table and index created here must match what MyDatabase_Impl's schema check expects for
    // tab_SubAccount: a nullable integer primary key, eight columns and the subAccountPhone index.
    // Otherwise, opening an upgraded database throws IllegalStateException.
    static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `tab_SubAccount` (`id` INTEGER, `userPhone` TEXT, `subAccountName` TEXT, `subAccountPhone` TEXT, `createTime` INTEGER, `updateTime` INTEGER, `remark` TEXT, `password` TEXT, PRIMARY KEY(`id`))");
            database.execSQL("CREATE INDEX `index_tab_SubAccount_subAccountPhone` ON `tab_SubAccount` (`subAccountPhone`)");
        }
    };
}
