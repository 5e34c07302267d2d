/*
 * Keeps one Room database instance for the app and builds it with main-thread queries allowed, a
 * callback that logs when the file is first created, and a set of schema migrations. Each
 * migration goes straight from one older version to 18 in a single step, replaying every change
 * made after its start version. Every migration then ends with dbMigrateUserHome, so the newest
 * user_home and user_room columns are added on every upgrade path. initDB must run before db or
 * getDb is read, because db is lateinit and reading it earlier throws.
 */
package com.solleza.hw.data.room

import android.app.Application
import android.util.Log
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object DbManager{

    /**
     * Log tag, resolved to "DbManager", shared by the callback and every migration.
     */
    private val Tag = DbManager::class.java.simpleName

    /**
     * Name of the database file that Room opens under the app's database directory.
     */
    private const val dbName = "solleza"

    /**
     * The explicit JvmName renames the property getter to db() on the JVM, because its default
     * name getDb() would clash with the getDb() function declared below.
     */
    @get:JvmName("db")
    lateinit var db : AppRoomDB

    /**
     * Returns the same instance held in db, so it throws the same way if initDB has not run yet.
     */
    fun getDb(): AppRoomDB = db

    /**
     * Building does not open the file: Room opens it on first access, and only then do the
     * callback or a migration run. Calling initDB again replaces db with a new instance.
     * allowMainThreadQueries stops Room from rejecting DAO calls made on the UI thread.
     */
    fun initDB(app: Application){
        db = Room.databaseBuilder(app,
            AppRoomDB::class.java, dbName)
            .allowMainThreadQueries()
            .addCallback(DBCallback)
            .addMigrations(SJMigration_1_18,
                SJMigration_5_18,
                SJMigration_11_18,
                SJMigration_12_18,
                SJMigration_13_18,
                SJMigration_14_18,
                SJMigration_15_18,
                SJMigration_16_18,
                SJMigration_17_18)
            .build()
    }

    /**
     * onCreate fires only when Room creates a fresh database file, not after a migration, so
     * upgraded installs never reach this log line.
     */
    object DBCallback : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            // The version logged is the one Room stamped on the newly created file.
            Log.e(Tag, "first onCreate db version: ${db.version}")
        }
    }

    //最新版本 user_home / user_room 新增字段
    private fun dbMigrateUserHome(database: SupportSQLiteDatabase){
        // SQLite refuses ADD COLUMN ... NOT NULL unless a non-null default is given, so each
        // default here also becomes the value stored in existing rows. Room checks the migrated
        // tables against the schema it expects, so each column's type and nullability must match
        // what Room expects.
        database.execSQL("ALTER TABLE user_home ADD COLUMN roomCount INTEGER NOT NULL DEFAULT 0")
        database.execSQL("ALTER TABLE user_home ADD COLUMN deviceCount INTEGER NOT NULL DEFAULT 0")
        // Existing homes get role -2 rather than 0.
        database.execSQL("ALTER TABLE user_home ADD COLUMN role INTEGER NOT NULL DEFAULT -2")
        database.execSQL("ALTER TABLE user_home ADD COLUMN lon REAL NOT NULL DEFAULT 0.0")
        database.execSQL("ALTER TABLE user_home ADD COLUMN lat REAL NOT NULL DEFAULT 0.0")
        database.execSQL("ALTER TABLE user_home ADD COLUMN homeStatus INTEGER NOT NULL DEFAULT 0")
        // user_room must already exist here, which holds for every caller, since 1_18 creates it
        // before calling this.
        database.execSQL("ALTER TABLE user_room ADD COLUMN devCount INTEGER NOT NULL DEFAULT 0")
    }

    /**
     * Starts from version 1 and builds the whole schema. Each CREATE TABLE uses IF NOT EXISTS, so
     * tables already present are left as they are. The ALTER statements that follow have no such
     * guard and rely on those columns being absent.
     */
    object SJMigration_1_18 : Migration(1, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_1_18")
            database.execSQL("create table if not exists `device_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT, `settingName` TEXT,`settingValue` TEXT,`valueType` TEXT)")
            database.execSQL("create table if not exists `local_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`fileName` TEXT ,`fileType` INTEGER ,`createTime` INTEGER ,`createDateStr` TEXT ,`createTimeStr` TEXT ,`duration` INTEGER ,`filePath` TEXT  ,`devId` TEXT , `uid` TEXT , `isSync` INTEGER , `isDelete` INTEGER , `isDownload` INTEGER , `fileUrl` TEXT)")
            database.execSQL("create table if not exists `milk_product_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`id` INTEGER ,`sku` TEXT, `brand`  TEXT,`series` TEXT,`segments` TEXT,`temperature` REAL,`concentration` REAL ,`byScann` INTEGER)")
            database.execSQL("create table if not exists `register_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`nickname` TEXT ,`email` TEXT ,`sid` TEXT ,`uid` TEXT ,`countryCode` TEXT ,`isLogin` INTEGER ,`temperatureUnit` INTEGER DEFAULT 1)")
            // room_master_table is the table where Room stores its schema identity hash. Creating
            // it here only matters if it is missing.
            database.execSQL("create table if not exists `room_master_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`identity_hash` TEXT)")
            // The CREATE TABLE for user_device omits addTime and the later columns, so the ALTERs
            // below can add them whether the table was just created or already existed.
            database.execSQL("create table if not exists `user_device` (`devId` TEXT PRIMARY KEY  NOT NULL,`productId` TEXT ,`ip` TEXT ,`ownerId` TEXT ,`homeId` INTEGER ,`roomId` INTEGER ,`mac` TEXT ,`flag` TEXT ,`isSelect` INTEGER )")
            database.execSQL("create table if not exists `user_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`cid` INTEGER ,`countryName` TEXT ,`countryAbbr` TEXT ,`countryCode` TEXT ,`isSelect` INTEGER ,`isRecommend` INTEGER ,`zhLanguage` TEXT ,`deLanguage` TEXT ,`enLanguage` TEXT ,`esLanguage` TEXT ,`frLanguage` TEXT ,`itLanguage` TEXT ,`jaLanguage` TEXT ,`plLanguage` TEXT ,`ruLanguage` TEXT ,`krLanguage` TEXT ,`continent` TEXT )")
            database.execSQL("create table if not exists `user_home` (`homeId` INTEGER PRIMARY KEY  NOT NULL,`name` TEXT ,`geoName` TEXT ,`admin` INTEGER ,`inviteName` TEXT ,`isSelect` INTEGER )")
            database.execSQL("create table if not exists `user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`nickname` TEXT ,`email` TEXT ,`sid` TEXT ,`uid` TEXT ,`countryCode` TEXT ,`passwordMD5` TEXT ,`isLogin` INTEGER ,`timezoneId` TEXT ,`avatarUrl` TEXT ,`temperatureUnit` INTEGER )")
            database.execSQL("create table if not exists `user_room` (`roomId` INTEGER PRIMARY KEY  NOT NULL,`name` TEXT ,`displayOrder` INTEGER ,`background` TEXT ,`sel` INTEGER ,`homeId` INTEGER )")
            database.execSQL("create table if not exists `wifi_info_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ssid` TEXT, `password`  TEXT)")

            // addTime is nullable with default 0, so existing rows read 0 rather than null.
            database.execSQL("ALTER TABLE user_device ADD COLUMN `addTime` INTEGER DEFAULT 0 ")
            database.execSQL("create table if not exists `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`startTime` INTEGER ,`endTime` INTEGER ,`playTime` INTEGER ,`prefix` INTEGER ,`dateStr` TEXT )")
            database.execSQL("create table if not exists `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`withData` INTEGER ,`lastTime` INTEGER ,`dateType` INTEGER ,`dateStr` TEXT )")

            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `resolutionIdx` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `mute` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `devName` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            // Runs last, after user_home and user_room exist, because it only alters those two
            // tables.
            dbMigrateUserHome(database)
        }
    }

    /**
     * From version 5, the tables that already exist get their missing columns, and only the tables
     * added after 5 are created.
     */
    object SJMigration_5_18 : Migration(5, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_5_18")
            database.execSQL("ALTER TABLE user_device ADD COLUMN `isSelect` INTEGER DEFAULT 0 ")

            database.execSQL("ALTER TABLE local_file ADD COLUMN `fileUrl` TEXT ")
            database.execSQL("ALTER TABLE local_file ADD COLUMN `isDownload` INTEGER DEFAULT 0 ")

            // CREATE TABLE IF NOT EXISTS leaves device_settings untouched if it is already
            // present.
            database.execSQL("create table if not exists `device_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT, `settingName` TEXT,`settingValue` TEXT,`valueType` TEXT)")
            database.execSQL("create table if not exists `milk_product_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`id` INTEGER ,`sku` TEXT, `brand`  TEXT,`series` TEXT,`segments` TEXT,`temperature` REAL,`concentration` REAL ,`byScann` INTEGER)")

            // The avatarUrl column is added to user_info, a table assumed to exist at version 5.
            database.execSQL("ALTER TABLE user_info ADD COLUMN `avatarUrl` TEXT ")

            database.execSQL("create table if not exists `wifi_info_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ssid` TEXT, `password`  TEXT)")

            database.execSQL("ALTER TABLE user_device ADD COLUMN `addTime` INTEGER DEFAULT 0 ")
            database.execSQL("create table if not exists `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`startTime` INTEGER ,`endTime` INTEGER ,`playTime` INTEGER ,`prefix` INTEGER ,`dateStr` TEXT )")
            database.execSQL("create table if not exists `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`withData` INTEGER ,`lastTime` INTEGER ,`dateType` INTEGER ,`dateStr` TEXT )")

            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `resolutionIdx` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `mute` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `devName` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            dbMigrateUserHome(database)
        }
    }

    /**
     * Version 11 already has every table except wifi_info_qr, device_time_piece and
     * device_date_record, plus the user_device columns added from addTime onward.
     */
    object SJMigration_11_18 : Migration(11, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_11_18")
            database.execSQL("create table if not exists `wifi_info_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ssid` TEXT, `password`  TEXT)")

            database.execSQL("ALTER TABLE user_device ADD COLUMN `addTime` INTEGER DEFAULT 0 ")
            database.execSQL("create table if not exists `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`startTime` INTEGER ,`endTime` INTEGER ,`playTime` INTEGER ,`prefix` INTEGER ,`dateStr` TEXT )")
            database.execSQL("create table if not exists `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`withData` INTEGER ,`lastTime` INTEGER ,`dateType` INTEGER ,`dateStr` TEXT )")

            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `resolutionIdx` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `mute` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `devName` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            dbMigrateUserHome(database)
        }
    }

    /**
     * This is the same as 11_18 without the wifi_info_qr table, which version 12 already has.
     */
    object SJMigration_12_18 : Migration(12, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_12_18")
            database.execSQL("ALTER TABLE user_device ADD COLUMN `addTime` INTEGER DEFAULT 0 ")
            database.execSQL("create table if not exists `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`startTime` INTEGER ,`endTime` INTEGER ,`playTime` INTEGER ,`prefix` INTEGER ,`dateStr` TEXT )")
            database.execSQL("create table if not exists `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`devId` TEXT ,`withData` INTEGER ,`lastTime` INTEGER ,`dateType` INTEGER ,`dateStr` TEXT )")

            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `resolutionIdx` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `mute` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `devName` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            dbMigrateUserHome(database)
        }
    }

    /**
     * From 13, only the user_device columns from resolutionIdx onward and the newest user_home
     * columns are missing.
     */
    object SJMigration_13_18 : Migration(13, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_13_18")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `resolutionIdx` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `mute` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `devName` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            dbMigrateUserHome(database)
        }
    }

    /**
     * This is 13_18 without resolutionIdx. For example, an install at 14 gets mute, devName,
     * localFileImgJson and userId, then the seven columns in dbMigrateUserHome.
     */
    object SJMigration_14_18 : Migration(14, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_14_18")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `mute` INTEGER DEFAULT 0 ")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `devName` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            dbMigrateUserHome(database)
        }
    }

    /**
     * Version 15 already has mute and devName, so only localFileImgJson and userId are added.
     */
    object SJMigration_15_18 : Migration(15, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_15_18")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `localFileImgJson` TEXT")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")

            dbMigrateUserHome(database)
        }
    }

    /**
     * From 16, the userId column is the only user_device change left.
     */
    object SJMigration_16_18 : Migration(16, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_16_18")
            database.execSQL("ALTER TABLE `user_device` ADD COLUMN `userId` TEXT")
            dbMigrateUserHome(database)
        }
    }

    /**
     * At 17, user_device is complete, so only the user_home and user_room columns remain.
     */
    object SJMigration_17_18 : Migration(17, 18){
        override fun migrate(database: SupportSQLiteDatabase) {
            Log.e(Tag, "执行数据库升级: SJMigration_17_18")
            // The only step needed from version 17 is the shared final change that every other
            // migration also ends with.
            dbMigrateUserHome(database)
        }
    }
}
