/*
 * Opens the app's Room database as a process-wide singleton and upgrades any on-disk schema from
 * version 1 through 17 to version 18. initDB registers one migration per old version, each going
 * straight to 18, so Room needs only a single migrate call for any of those start versions.
 * Versions 2 to 17 enter a chain of private steps: each step applies its own version's changes and
 * then calls the next one, and the chain ends in dbMigrateUserHome. Version 1 instead creates
 * every table, tries every added column, and then runs dbMigrateUserHome. Every column addition
 * goes through one helper that logs and skips failures, so a column repeated in several steps does
 * not stop an upgrade.
 */
package com.solleza.hw.data.room

import android.app.Application
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The migration objects and step methods are nested here so they share Tag and the private
 * helpers. No step keeps state between calls; each one only issues SQL on the database it is
 * given.
 */
object NewDbManager {

    /**
     * Room uses this as the database file name. Changing it would open a different, empty database
     * rather than migrating the existing file.
     */
    private const val dbName = "solleza"
    /**
     * Resolves to the object's simple class name and serves as the log tag for every step and
     * migration.
     */
    private val Tag = this::class.java.simpleName

    //todo 原始表全部字段
    private fun addAllColumns(database: SupportSQLiteDatabase){
        //todo 用户设备监控表
        addColumnIfNotExists(database, "user_device", "isSelect", "INTEGER DEFAULT 0")
        // Only SJMigration_1_18 calls this, after createAllTables. Each call is one ALTER TABLE.
        // Where the table was just created with the column already present, such as isSelect on
        // user_device, the ALTER fails and is only logged. Existing rows receive the DEFAULT
        // value, or NULL for TEXT columns that have none.
        addColumnIfNotExists(database, "user_device", "fileUrl", "TEXT")
        addColumnIfNotExists(database, "user_device", "isDownload", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "user_device", "addTime", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "user_device", "resolutionIdx", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "user_device", "mute", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "user_device", "devName", "TEXT")
        addColumnIfNotExists(database, "user_device", "localFileImgJson", "TEXT")
        addColumnIfNotExists(database, "user_device", "userId", "TEXT")

        //todo 本地文件表
        addColumnIfNotExists(database, "local_file", "fileUrl", "TEXT")
        // createAllTables already declares all four of these local_file columns. They are
        // therefore added only when local_file existed before with fewer columns; otherwise each
        // ALTER is logged and skipped.
        addColumnIfNotExists(database, "local_file", "isDownload", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "local_file", "isSync", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "local_file", "isDelete", "INTEGER DEFAULT 0")

        //todo 用户信息表
        addColumnIfNotExists(database, "user_info", "avatarUrl", "TEXT")
        // passwordMD5, timezoneId and temperatureUnit are attempted only on the version 1 path,
        // never in the version 2 to 17 chain. temperatureUnit has no DEFAULT here, so rows that
        // already exist receive NULL.
        addColumnIfNotExists(database, "user_info", "passwordMD5", "TEXT")
        addColumnIfNotExists(database, "user_info", "timezoneId", "TEXT")
        addColumnIfNotExists(database, "user_info", "temperatureUnit", "INTEGER")
    }
    
    /**
     * 安全地添加列，如果列已存在则跳过
     * @param database 数据库实例
     * @param tableName 表名
     * @param columnName 列名
     * @param columnDefinition 列定义（类型和约束）
     */
    private fun addColumnIfNotExists(
        database: SupportSQLiteDatabase,
        tableName: String,
        columnName: String,
        columnDefinition: String
    ) {
        // Names are wrapped in backticks, but columnDefinition is appended as is, so it must be
        // valid SQLite column syntax such as "INTEGER NOT NULL DEFAULT 0". Any exception is caught
        // and logged as a warning, not only a duplicate-column error, so the calling migration
        // always continues. For example, adding userId to user_device twice adds it once and logs
        // the second attempt.
        try {
            database.execSQL("ALTER TABLE `$tableName` ADD COLUMN `$columnName` $columnDefinition")
        } catch (e: Exception) {
            // 列已存在，跳过
            Log.w(Tag, "Column $columnName already exists in table $tableName: ${e.message}")
        }
    }
    
    /**
     * 创建所有表的统一方法
     */
    private fun createAllTables(database: SupportSQLiteDatabase) {
        // 设备设置表
        database.execSQL("create table if not exists `device_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT, `settingName` TEXT,`settingValue` TEXT,`valueType` TEXT)")
        
        // 本地文件表
        database.execSQL("create table if not exists `local_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`fileName` TEXT ,`fileType` INTEGER ,`createTime` INTEGER ,`createDateStr` TEXT ,`createTimeStr` TEXT ,`duration` INTEGER ,`filePath` TEXT  ,`devId` TEXT , `uid` TEXT , `isSync` INTEGER , `isDelete` INTEGER , `isDownload` INTEGER , `fileUrl` TEXT)")
        
        // 奶制品信息表
        database.execSQL("create table if not exists `milk_product_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`id` INTEGER ,`sku` TEXT, `brand`  TEXT,`series` TEXT,`segments` TEXT,`temperature` REAL,`concentration` REAL ,`byScann` INTEGER)")
        
        // 注册用户信息表
        database.execSQL("create table if not exists `register_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`nickname` TEXT ,`email` TEXT ,`sid` TEXT ,`uid` TEXT ,`countryCode` TEXT ,`isLogin` INTEGER ,`temperatureUnit` INTEGER DEFAULT 1)")
        
        // Room 主表（最基础的表）
        database.execSQL("create table if not exists `room_master_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`identity_hash` TEXT)")
        
        // 用户设备表
        database.execSQL("create table if not exists `user_device` (`devId` TEXT PRIMARY KEY  NOT NULL,`productId` TEXT ,`ip` TEXT ,`ownerId` TEXT ,`homeId` INTEGER ,`roomId` INTEGER ,`mac` TEXT ,`flag` TEXT ,`isSelect` INTEGER )")
        
        // 用户区域表
        database.execSQL("create table if not exists `user_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`cid` INTEGER ,`countryName` TEXT ,`countryAbbr` TEXT ,`countryCode` TEXT ,`isSelect` INTEGER ,`isRecommend` INTEGER ,`zhLanguage` TEXT ,`deLanguage` TEXT ,`enLanguage` TEXT ,`esLanguage` TEXT ,`frLanguage` TEXT ,`itLanguage` TEXT ,`jaLanguage` TEXT ,`plLanguage` TEXT ,`ruLanguage` TEXT ,`krLanguage` TEXT ,`continent` TEXT )")
        
        // 用户家庭表
        database.execSQL("create table if not exists `user_home` (`homeId` INTEGER PRIMARY KEY  NOT NULL,`name` TEXT ,`geoName` TEXT ,`admin` INTEGER ,`inviteName` TEXT ,`isSelect` INTEGER )")
        
        // 用户信息表
        database.execSQL("create table if not exists `user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`nickname` TEXT ,`email` TEXT ,`sid` TEXT ,`uid` TEXT ,`countryCode` TEXT ,`passwordMD5` TEXT ,`isLogin` INTEGER ,`timezoneId` TEXT ,`avatarUrl` TEXT ,`temperatureUnit` INTEGER )")
        
        // 用户房间表
        database.execSQL("create table if not exists `user_room` (`roomId` INTEGER PRIMARY KEY  NOT NULL,`name` TEXT ,`displayOrder` INTEGER ,`background` TEXT ,`sel` INTEGER ,`homeId` INTEGER )")
        
        // 配网码信息表
        database.execSQL("create table if not exists `wifi_info_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ssid` TEXT, `password`  TEXT)")
        
        // 设备时间段表（历史记录）
        database.execSQL("create table if not exists `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`startTime` INTEGER ,`endTime` INTEGER ,`playTime` INTEGER ,`prefix` INTEGER ,`dateStr` TEXT )")
        
        // 设备日期记录表（历史记录）
        database.execSQL("create table if not exists `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`withData` INTEGER ,`lastTime` INTEGER ,`dateType` INTEGER ,`dateStr` TEXT )")
    }

    //todo  数据库结构升级：user_home 和 user_room 表新增字段
    private fun dbMigrateUserHome(db: SupportSQLiteDatabase) {
        // Every column here is NOT NULL, which SQLite accepts in ADD COLUMN only together with a
        // non-null DEFAULT. Existing homes take those defaults: role -2, lon and lat 0.0, and zero
        // counts. This is the last step on every upgrade path, and re-running it only logs seven
        // warnings.
        addColumnIfNotExists(db, "user_home", "roomCount", "INTEGER NOT NULL DEFAULT 0")
        addColumnIfNotExists(db, "user_home", "deviceCount", "INTEGER NOT NULL DEFAULT 0")
        addColumnIfNotExists(db, "user_home", "role", "INTEGER NOT NULL DEFAULT -2")
        addColumnIfNotExists(db, "user_home", "lon", "REAL NOT NULL DEFAULT 0.0")
        addColumnIfNotExists(db, "user_home", "lat", "REAL NOT NULL DEFAULT 0.0")
        addColumnIfNotExists(db, "user_home", "homeStatus", "INTEGER NOT NULL DEFAULT 0")
        // This is the only change to user_room, placed here so a single step upgrades both tables.
        addColumnIfNotExists(db, "user_room", "devCount", "INTEGER NOT NULL DEFAULT 0")
    }

    //todo  从版本10迁移：添加 user_info 表的 avatarUrl 列
    private fun migrateFromVersion10To18(database: SupportSQLiteDatabase) {
        // Each migrateFromVersionNTo18 applies only the changes tied to version N and then calls
        // step N+1. Entering at N therefore runs every later step in ascending order. From 10,
        // this adds avatarUrl and then continues through steps 11 to 17.
        addColumnIfNotExists(database, "user_info", "avatarUrl", "TEXT")
        // Keep the call to the next step after this version's changes so they stay in version
        // order. Without it, databases starting anywhere from 2 to 10 would skip every change from
        // 11 onward.
        migrateFromVersion11To18(database)
    }

    //todo  从版本11迁移：创建 wifi_info_qr 表
    private fun migrateFromVersion11To18(database: SupportSQLiteDatabase) {
        // This DDL matches wifi_info_qr in createAllTables. Because of IF NOT EXISTS, an existing
        // table and its rows are left untouched.
        database.execSQL("create table if not exists `wifi_info_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ssid` TEXT, `password`  TEXT)")
        migrateFromVersion12To18(database)
    }

    //todo  从版本12迁移：添加 user_device.addTime 列，创建 device_time_piece 和 device_date_record 表
    private fun migrateFromVersion12To18(database: SupportSQLiteDatabase) {
        // Trace for a version 12 database: this step adds addTime and two tables, step 13 adds
        // resolutionIdx, and step 14 adds mute, devName, localFileImgJson and userId. Steps 15 and
        // 16 then retry localFileImgJson and userId and only log warnings. Step 17 adds the
        // user_home and user_room columns.
        addColumnIfNotExists(database, "user_device", "addTime", "INTEGER DEFAULT 0")
        database.execSQL("create table if not exists `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`startTime` INTEGER ,`endTime` INTEGER ,`playTime` INTEGER ,`prefix` INTEGER ,`dateStr` TEXT )")
        database.execSQL("create table if not exists `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`withData` INTEGER ,`lastTime` INTEGER ,`dateType` INTEGER ,`dateStr` TEXT )")
        migrateFromVersion13To18(database)
    }

    //todo  从版本13迁移：添加 user_device.resolutionIdx 列
    private fun migrateFromVersion13To18(database: SupportSQLiteDatabase) {
        // This is the single change for version 13 before handing over to step 14.
        addColumnIfNotExists(database, "user_device", "resolutionIdx", "INTEGER DEFAULT 0")
        migrateFromVersion14To18(database)
    }

    //todo  从版本14迁移：添加 user_device 表的多个列（mute, devName, localFileImgJson, userId）
    private fun migrateFromVersion14To18(database: SupportSQLiteDatabase) {
        // Step 14 already adds localFileImgJson and userId. When entry is at 14 or earlier, steps
        // 15 and 16 retry them, and the helper logs three warnings in total.
        addColumnIfNotExists(database, "user_device", "mute", "INTEGER DEFAULT 0")
        addColumnIfNotExists(database, "user_device", "devName", "TEXT")
        addColumnIfNotExists(database, "user_device", "localFileImgJson", "TEXT")
        addColumnIfNotExists(database, "user_device", "userId", "TEXT")
        migrateFromVersion15To18(database)
    }

    //todo 从版本15迁移：添加 user_device 表的 localFileImgJson 和 userId 列
    private fun migrateFromVersion15To18(database: SupportSQLiteDatabase) {
        // Entered at 15, this adds both columns. Entered at 14 or earlier, both ALTERs fail and
        // are only logged.
        addColumnIfNotExists(database, "user_device", "localFileImgJson", "TEXT")
        addColumnIfNotExists(database, "user_device", "userId", "TEXT")
        migrateFromVersion16To18(database)
    }

    //todo  从版本16迁移：添加 user_device 表的 userId 列
    private fun migrateFromVersion16To18(database: SupportSQLiteDatabase) {
        // Entered at 16, this adds userId. From any earlier entry, it is a logged no-op.
        addColumnIfNotExists(database, "user_device", "userId", "TEXT")
        migrateFromVersion17To18(database)
    }

    //todo  从版本17迁移：执行 dbMigrateUserHome 对 user_home 和 user_room 表的字段更新
    private fun migrateFromVersion17To18(database: SupportSQLiteDatabase) {
        // This ends the chain with no further call, so every path from 2 to 17 finishes with the
        // user_home and user_room columns.
        dbMigrateUserHome(database)
    }

    //todo  从版本2迁移：升级到18
    private fun migrateFromVersion2To18(database: SupportSQLiteDatabase) {
        // Versions 2, 3 and 4 have no schema changes of their own and pass straight through to
        // step 5.
        migrateFromVersion3To18(database)
    }

    //todo  从版本3迁移：升级到18
    private fun migrateFromVersion3To18(database: SupportSQLiteDatabase) {
        migrateFromVersion4To18(database)
    }

    //todo 从版本4迁移：升级到18
    private fun migrateFromVersion4To18(database: SupportSQLiteDatabase) {
        // Step 5 is the first step in the chain that changes the schema.
        migrateFromVersion5To18(database)
    }

    //todo  从版本5迁移：添加 user_device.isSelect 列
    private fun migrateFromVersion5To18(database: SupportSQLiteDatabase) {
        // Existing user_device rows receive isSelect 0.
        addColumnIfNotExists(database, "user_device", "isSelect", "INTEGER DEFAULT 0")
        migrateFromVersion6To18(database)
    }

    //todo  从版本6迁移：添加 local_file.fileUrl 列
    private fun migrateFromVersion6To18(database: SupportSQLiteDatabase) {
        // No DEFAULT is given, so existing local_file rows receive NULL for fileUrl.
        addColumnIfNotExists(database, "local_file", "fileUrl", "TEXT")
        migrateFromVersion7To18(database)
    }

    //todo  从版本7迁移：添加 local_file.isDownload 列
    private fun migrateFromVersion7To18(database: SupportSQLiteDatabase) {
        addColumnIfNotExists(database, "local_file", "isDownload", "INTEGER DEFAULT 0")
        migrateFromVersion8To18(database)
    }

    //todo  从版本8迁移：创建 device_settings 表
    private fun migrateFromVersion8To18(database: SupportSQLiteDatabase) {
        // This DDL matches device_settings in createAllTables, so the version 1 path and this step
        // produce the same table.
        database.execSQL("create table if not exists `device_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT, `settingName` TEXT,`settingValue` TEXT,`valueType` TEXT)")
        migrateFromVersion9To18(database)
    }

    //todo  从版本9迁移：创建 milk_product_info 表
    private fun migrateFromVersion9To18(database: SupportSQLiteDatabase) {
        // Step 10 appears higher up in this object. The chain follows version numbers, not
        // position in the object.
        database.execSQL("create table if not exists `milk_product_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`id` INTEGER ,`sku` TEXT, `brand`  TEXT,`series` TEXT,`segments` TEXT,`temperature` REAL,`concentration` REAL ,`byScann` INTEGER)")
        migrateFromVersion10To18(database)
    }

    /**
     * initDB must run before db is read; otherwise Kotlin throws
     * UninitializedPropertyAccessException for this lateinit property. Calling initDB again builds
     * a new instance and replaces the reference.
     */
    lateinit var  db: AppRoomDB
    fun initDB(app: Application){
        // Room picks from the added migrations. Since each one goes from a single old version
        // straight to 18, any start version from 1 to 17 is upgraded in one migrate call.
        // allowMainThreadQueries lets callers query on the main thread, which Room otherwise
        // rejects with an exception.
        db =  Room.databaseBuilder(app, AppRoomDB::class.java, dbName)
            .allowMainThreadQueries()
            .addCallback(DBCallback)
            .addMigrations(
                SJMigration_1_18,SJMigration_2_18,SJMigration_3_18,
                SJMigration_4_18,SJMigration_5_18,SJMigration_6_18,
                SJMigration_7_18,SJMigration_8_18,SJMigration_9_18,
                SJMigration_10_18,SJMigration_11_18,SJMigration_12_18,
                SJMigration_13_18,SJMigration_14_18,SJMigration_15_18,
                SJMigration_16_18,SJMigration_17_18
            ).build()
    }

    /**
     * Only onCreate is overridden, so open events and migrations go through the default callback
     * behaviour.
     */
    object DBCallback : RoomDatabase.Callback() {
        /**
         * Room calls onCreate only when the database file is new, not after a migration. A fresh
         * install logs here and runs none of the migration objects.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            Log.e(Tag, "first onCreate db version: ${db.version}")
        }
    }
    
    /**
     * Unlike the other migrations, this one never enters the step chain; it builds the whole
     * schema on its own.
     */
    object SJMigration_1_18 : Migration(1, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_1_18")
            
            // 创建所有表（每个表只定义一次，统一管理）
            createAllTables(database)
            // createAllTables ran first with IF NOT EXISTS, so tables already in a version 1
            // database keep their columns and rows, while missing tables are created.
            // addAllColumns then fills in what the older tables lack. Even a freshly created
            // user_device gains fileUrl through userId here, because its CREATE statement omits
            // them. The order matters: running the ALTERs before createAllTables would fail on
            // every table not yet present.
            addAllColumns(database)
            // 为 user_home 和 user_room 添加新字段
            dbMigrateUserHome(database)
        }
    }

    // 版本2升级到18
    object SJMigration_2_18 : Migration(2, 18) {
        /**
         * Each object from here to SJMigration_17_18 logs and enters the chain at its own version.
         * The start version and the step must match, because entering one step too late skips that
         * version's change.
         */
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_2_18")
            migrateFromVersion2To18(database)
        }
    }

    // 版本3升级到18
    object SJMigration_3_18 : Migration(3, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_3_18")
            migrateFromVersion3To18(database)
        }
    }

    // 版本4升级到18
    object SJMigration_4_18 : Migration(4, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_4_18")
            migrateFromVersion4To18(database)
        }
    }

    // 版本5升级到18
    object SJMigration_5_18 : Migration(5, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_5_18")
            migrateFromVersion5To18(database)
        }
    }

    // 版本6升级到18
    object SJMigration_6_18 : Migration(6, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_6_18")
            migrateFromVersion6To18(database)
        }
    }

    // 版本7升级到18
    object SJMigration_7_18 : Migration(7, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_7_18")
            migrateFromVersion7To18(database)
        }
    }

    // 版本8升级到18
    object SJMigration_8_18 : Migration(8, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_8_18")
            migrateFromVersion8To18(database)
        }
    }

    // 版本9升级到18
    object SJMigration_9_18 : Migration(9, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_9_18")
            migrateFromVersion9To18(database)
        }
    }

    // 版本10升级到18
    object SJMigration_10_18 : Migration(10, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_10_18")
            migrateFromVersion10To18(database)
        }
    }

    // 版本11升级到18
    object SJMigration_11_18 : Migration(11, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_11_18")
            migrateFromVersion11To18(database)
        }
    }

    // 版本12升级到18
    object SJMigration_12_18 : Migration(12, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_12_18")
            migrateFromVersion12To18(database)
        }
    }

    // 版本13升级到18
    object SJMigration_13_18 : Migration(13, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_13_18")
            migrateFromVersion13To18(database)
        }
    }

    // 版本14升级到18
    object SJMigration_14_18 : Migration(14, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_14_18")
            migrateFromVersion14To18(database)
        }
    }

    // 版本15升级到18
    object SJMigration_15_18 : Migration(15, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_15_18")
            migrateFromVersion15To18(database)
        }
    }

    // 版本16升级到18
    object SJMigration_16_18 : Migration(16, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_16_18")
            migrateFromVersion16To18(database)
        }
    }

    // 版本17升级到18
    object SJMigration_17_18 : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_17_18")
            // This is the shortest path: it adds only the user_home and user_room columns through
            // dbMigrateUserHome.
            migrateFromVersion17To18(database)
        }
    }

}
