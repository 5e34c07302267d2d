/*
 * Defines the concrete AppRoomDB on the Room library: it declares twelve tables at schema version
 * 18, checks that an existing file still has exactly those columns, and hands out one lazily built
 * DAO per DAO type. Room's builder calls createOpenHelper and createInvalidationTracker. The open
 * helper then runs createAllTables, onValidateSchema, dropAllTables and onOpen through
 * RoomOpenHelper callbacks when the file is first opened. The table list is repeated in the
 * create, drop, validate, invalidation and clear code, so a column or table change has to be made
 * in every one of those places or validation fails on open. The DAO getters share the volatile
 * cache fields and lock on this database object.
 */
package com.solleza.hw.data.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solleza.hw.data.dao.DeviceDateRecordDao;
import com.solleza.hw.data.dao.DeviceDateRecordDao_Impl;
import com.solleza.hw.data.dao.DeviceSettingsDao;
import com.solleza.hw.data.dao.DeviceSettingsDao_Impl;
import com.solleza.hw.data.dao.DistrictDao;
import com.solleza.hw.data.dao.DistrictDao_Impl;
import com.solleza.hw.data.dao.LocalFileDao;
import com.solleza.hw.data.dao.LocalFileDao_Impl;
import com.solleza.hw.data.dao.MilkProductDao;
import com.solleza.hw.data.dao.MilkProductDao_Impl;
import com.solleza.hw.data.dao.RegisterInfoDao;
import com.solleza.hw.data.dao.RegisterInfoDao_Impl;
import com.solleza.hw.data.dao.TimePieceDao;
import com.solleza.hw.data.dao.TimePieceDao_Impl;
import com.solleza.hw.data.dao.UserDeviceDao;
import com.solleza.hw.data.dao.UserDeviceDao_Impl;
import com.solleza.hw.data.dao.UserHomeDao;
import com.solleza.hw.data.dao.UserHomeDao_Impl;
import com.solleza.hw.data.dao.UserInfoDao;
import com.solleza.hw.data.dao.UserInfoDao_Impl;
import com.solleza.hw.data.dao.UserRoomDao;
import com.solleza.hw.data.dao.UserRoomDao_Impl;
import com.solleza.hw.data.dao.WifiInfoQrDao;
import com.solleza.hw.data.dao.WifiInfoQrDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database builder creates the instance and calls createOpenHelper with the
 * DatabaseConfiguration. No table is touched until the open helper's database is first requested.
 * Every DAO field below stays null until its getter runs for the first time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppRoomDB_Impl extends AppRoomDB {
  // Cache for userInfoDao(). It is volatile so a thread that reads it outside the lock sees a
  // fully constructed instance published by another thread. It is never reset, not even by
  // clearAllTables, so one instance serves the whole life of this database object.
  private volatile UserInfoDao _userInfoDao;

  // Cache for userHomeDao(), filled once under the same double-checked lock as the other DAO
  // fields.
  private volatile UserHomeDao _userHomeDao;

  // Cache for userRoomDao(). It stays null until that getter is first called.
  private volatile UserRoomDao _userRoomDao;

  // Cache for userDeviceDao(). It is written at most once, inside synchronized(this).
  private volatile UserDeviceDao _userDeviceDao;

  // Cache for districtDao(). It follows the same volatile, write-once rule as its neighbours.
  private volatile DistrictDao _districtDao;

  // Cache for localFileDao(). It is written at most once, inside synchronized(this).
  private volatile LocalFileDao _localFileDao;

  // Cache for registerInfoDao(). It stays null until that getter is first called.
  private volatile RegisterInfoDao _registerInfoDao;

  // Cache for deviceSettingsDao(). It is written at most once, inside synchronized(this).
  private volatile DeviceSettingsDao _deviceSettingsDao;

  // Cache for milkProductDao(). It follows the same volatile, write-once rule as its neighbours.
  private volatile MilkProductDao _milkProductDao;

  // Cache for wifiInfoQrDao(). It stays null until that getter is first called.
  private volatile WifiInfoQrDao _wifiInfoQrDao;

  // Cache for deviceDateRecordDao(). It is written at most once, inside synchronized(this).
  private volatile DeviceDateRecordDao _deviceDateRecordDao;

  // Cache for timePieceDao(), the last of the twelve lazily built DAOs.
  private volatile TimePieceDao _timePieceDao;

  // Builds the SQLite open helper but opens nothing. The file is created, migrated or validated
  // only when the helper's database is first requested, and at that point the RoomOpenHelper
  // callbacks defined here run in order.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 18 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file to decide between creating, migrating with the builder's
    // migrations, or dropping and recreating. The first string after the delegate must equal the
    // identity_hash written into room_master_table by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // In user_info, id auto-increments and isLogin is NOT NULL. temperatureUnit is NOT NULL
        // with DEFAULT 1, so a row written without it reads back as 1. The validation block for
        // this table declares the same default "1", and the two have to stay in step.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `email` TEXT, `sid` TEXT, `uid` TEXT, `countryCode` TEXT, `passwordMD5` TEXT, `isLogin` INTEGER NOT NULL, `temperatureUnit` INTEGER NOT NULL DEFAULT 1, `timezoneId` TEXT, `avatarUrl` TEXT)");
        // user_home is keyed by homeId without AUTOINCREMENT, so the caller supplies the id. lon
        // and lat are NOT NULL REAL columns. A second row with the same homeId hits the primary
        // key constraint, and the outcome depends on the conflict strategy of the DAO doing the
        // write.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_home` (`homeId` INTEGER NOT NULL, `name` TEXT, `geoName` TEXT, `admin` INTEGER NOT NULL, `inviteName` TEXT, `isSelect` INTEGER NOT NULL, `roomCount` INTEGER NOT NULL, `deviceCount` INTEGER NOT NULL, `lon` REAL NOT NULL, `lat` REAL NOT NULL, `role` INTEGER NOT NULL, `homeStatus` INTEGER NOT NULL, PRIMARY KEY(`homeId`))");
        // user_room is keyed by a caller-supplied roomId. Its homeId is a plain NOT NULL column
        // with no foreign key to user_home. Removing a home therefore leaves its rooms in place
        // unless a DAO deletes them too.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_room` (`roomId` INTEGER NOT NULL, `name` TEXT, `displayOrder` INTEGER NOT NULL, `background` TEXT, `sel` INTEGER NOT NULL, `homeId` INTEGER NOT NULL, `devCount` INTEGER NOT NULL, PRIMARY KEY(`roomId`))");
        // user_device is keyed by the text devId, which is NOT NULL. homeId and roomId are NOT
        // NULL integers without foreign keys. isSelect, addTime, resolutionIdx and mute are
        // nullable integers, unlike the NOT NULL isSelect in user_home.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_device` (`devId` TEXT NOT NULL, `productId` TEXT, `ip` TEXT, `ownerId` TEXT, `homeId` INTEGER NOT NULL, `roomId` INTEGER NOT NULL, `mac` TEXT, `flag` TEXT, `isSelect` INTEGER, `devName` TEXT, `addTime` INTEGER, `resolutionIdx` INTEGER, `mute` INTEGER, `localFileImgJson` TEXT, `userId` TEXT, PRIMARY KEY(`devId`))");
        // user_district has one TEXT column per language code, each nullable. Only id, isSelect
        // and isRecommend are NOT NULL, so a row carrying just a country name and these two flags
        // is valid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_district` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cid` INTEGER, `countryName` TEXT, `countryAbbr` TEXT, `countryCode` TEXT, `isSelect` INTEGER NOT NULL, `isRecommend` INTEGER NOT NULL, `zhLanguage` TEXT, `deLanguage` TEXT, `enLanguage` TEXT, `esLanguage` TEXT, `frLanguage` TEXT, `itLanguage` TEXT, `jaLanguage` TEXT, `plLanguage` TEXT, `ruLanguage` TEXT, `krLanguage` TEXT, `continent` TEXT)");
        // In local_file every column except isDownload and fileUrl is NOT NULL. An insert that
        // leaves fileName, createDateStr, createTimeStr, filePath, devId or uid null fails with a
        // constraint error instead of storing a partial row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `local_file` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileType` INTEGER NOT NULL, `createTime` INTEGER NOT NULL, `createDateStr` TEXT NOT NULL, `createTimeStr` TEXT NOT NULL, `duration` INTEGER NOT NULL, `filePath` TEXT NOT NULL, `devId` TEXT NOT NULL, `uid` TEXT NOT NULL, `isSync` INTEGER NOT NULL, `isDelete` INTEGER NOT NULL, `isDownload` INTEGER, `fileUrl` TEXT)");
        // register_info repeats the user_info layout without passwordMD5, timezoneId and
        // avatarUrl. It keeps the same NOT NULL temperatureUnit with DEFAULT 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `register_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickname` TEXT, `email` TEXT, `sid` TEXT, `uid` TEXT, `countryCode` TEXT, `isLogin` INTEGER NOT NULL, `temperatureUnit` INTEGER NOT NULL DEFAULT 1)");
        // device_settings stores each setting as a text row of devId, settingName, settingValue
        // and valueType. Nothing here makes devId plus settingName unique, so repeated inserts of
        // one setting add rows rather than replacing one.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_settings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devId` TEXT, `settingName` TEXT, `settingValue` TEXT, `valueType` TEXT)");
        // milk_product_info uses uid as its auto-increment key, while id is an ordinary nullable
        // integer. A lookup by id can match several rows, because nothing makes id unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `milk_product_info` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` INTEGER, `sku` TEXT, `brand` TEXT, `series` TEXT, `segments` TEXT, `temperature` REAL, `concentration` REAL, `byScann` INTEGER)");
        // wifi_info_qr has three columns, and only the auto-increment id is required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `wifi_info_qr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ssid` TEXT, `password` TEXT)");
        // device_date_record has no unique constraint on devId with dateStr, so two inserts for
        // the same device and date produce two rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_date_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devId` TEXT, `dateStr` TEXT, `withData` INTEGER, `lastTime` INTEGER, `dateType` INTEGER)");
        // In device_time_piece every column besides id is nullable, including startTime and
        // endTime.
        db.execSQL("CREATE TABLE IF NOT EXISTS `device_time_piece` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `devId` TEXT, `startTime` INTEGER, `endTime` INTEGER, `playTime` INTEGER, `prefix` INTEGER, `dateStr` TEXT)");
        // room_master_table holds the schema identity that RoomOpenHelper reads back on later
        // opens to detect a changed schema.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps exactly one row, so running the creation again
        // overwrites the stored hash instead of adding a second entry.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b5adeb9924138cb18ba1a59f25cca777')");
      }

      // RoomOpenHelper calls this when the stored version has no migration path and the
      // configuration allows destructive fallback. Afterwards createAllTables rebuilds every table
      // empty. IF EXISTS lets it run against a file where some tables were never created.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user_info`");
        db.execSQL("DROP TABLE IF EXISTS `user_home`");
        db.execSQL("DROP TABLE IF EXISTS `user_room`");
        db.execSQL("DROP TABLE IF EXISTS `user_device`");
        db.execSQL("DROP TABLE IF EXISTS `user_district`");
        db.execSQL("DROP TABLE IF EXISTS `local_file`");
        db.execSQL("DROP TABLE IF EXISTS `register_info`");
        db.execSQL("DROP TABLE IF EXISTS `device_settings`");
        db.execSQL("DROP TABLE IF EXISTS `milk_product_info`");
        db.execSQL("DROP TABLE IF EXISTS `wifi_info_qr`");
        db.execSQL("DROP TABLE IF EXISTS `device_date_record`");
        db.execSQL("DROP TABLE IF EXISTS `device_time_piece`");
        // mCallbacks is null when the builder added no callbacks, which is why it is checked. Each
        // callback hears onDestructiveMigration only after all twelve drops, so it sees a database
        // with no entity tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs only when the file is brand new, after createAllTables, and not after a migration. It
      // is the hook where builder callbacks can seed first-run data.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the invalidation tracker is prepared on this connection.
        // The callbacks run last, so any writes they make already reach table observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration step runs, this drops the FTS content sync triggers that Room
        // keeps. Migrations then cannot fire them, and this schema declares no FTS tables, as the
        // empty shadow table map in createInvalidationTracker shows.
        DBUtil.dropFtsSyncTriggers(db);
      }

      // There is nothing to restore after a migration, because this schema keeps no FTS or view
      // state.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Runs after a migration and whenever the stored identity hash does not match. For each of
      // the twelve tables it builds the expected TableInfo, reads the actual table from the file
      // with TableInfo.read, and returns a failure at the first difference. RoomOpenHelper turns
      // that failure into an exception carrying the Expected and Found text. The Column arguments
      // are name, SQL type, not-null flag, primary key position (1 for the key, 0 otherwise),
      // default value and origin.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The capacity of 11 equals the column count. id is the only key column, at position 1.
        // temperatureUnit must carry the default "1" to match the DEFAULT 1 in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(11);
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("passwordMD5", new TableInfo.Column("passwordMD5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("temperatureUnit", new TableInfo.Column("temperatureUnit", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("timezoneId", new TableInfo.Column("timezoneId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserInfo.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the table must have none. A migration that adds an
        // index to user_info would therefore fail validation even with identical columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        final TableInfo _existingUserInfo = TableInfo.read(db, "user_info");
        // For example, a migration that added avatarUrl as INTEGER instead of TEXT gives a Found
        // description that differs from Expected. Opening stops here, before any later table is
        // checked.
        if (!_infoUserInfo.equals(_existingUserInfo)) {
          // The message names the table and the bean class mapped to it, followed by both
          // descriptions, so the failing table can be read straight from the exception.
          return new RoomOpenHelper.ValidationResult(false, "user_info(com.solleza.hw.data.bean.UserInfoBean).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }
        // In user_home, homeId is the key at position 1. lon and lat must read back as REAL NOT
        // NULL, so a migration that adds them as nullable columns is rejected.
        final HashMap<String, TableInfo.Column> _columnsUserHome = new HashMap<String, TableInfo.Column>(12);
        _columnsUserHome.put("homeId", new TableInfo.Column("homeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("geoName", new TableInfo.Column("geoName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("admin", new TableInfo.Column("admin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("inviteName", new TableInfo.Column("inviteName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("roomCount", new TableInfo.Column("roomCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("deviceCount", new TableInfo.Column("deviceCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("lon", new TableInfo.Column("lon", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserHome.put("homeStatus", new TableInfo.Column("homeStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // user_home, like every table here, expects no foreign keys and no indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserHome = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserHome = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserHome = new TableInfo("user_home", _columnsUserHome, _foreignKeysUserHome, _indicesUserHome);
        final TableInfo _existingUserHome = TableInfo.read(db, "user_home");
        if (!_infoUserHome.equals(_existingUserHome)) {
          return new RoomOpenHelper.ValidationResult(false, "user_home(com.solleza.hw.data.bean.UserHomeBean).\n"
                  + " Expected:\n" + _infoUserHome + "\n"
                  + " Found:\n" + _existingUserHome);
        }
        // In user_room, roomId is the key. displayOrder, sel, homeId and devCount must all be NOT
        // NULL integers.
        final HashMap<String, TableInfo.Column> _columnsUserRoom = new HashMap<String, TableInfo.Column>(7);
        _columnsUserRoom.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoom.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoom.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoom.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoom.put("sel", new TableInfo.Column("sel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoom.put("homeId", new TableInfo.Column("homeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserRoom.put("devCount", new TableInfo.Column("devCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserRoom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserRoom = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserRoom = new TableInfo("user_room", _columnsUserRoom, _foreignKeysUserRoom, _indicesUserRoom);
        final TableInfo _existingUserRoom = TableInfo.read(db, "user_room");
        if (!_infoUserRoom.equals(_existingUserRoom)) {
          return new RoomOpenHelper.ValidationResult(false, "user_room(com.solleza.hw.data.bean.UserRoomBean).\n"
                  + " Expected:\n" + _infoUserRoom + "\n"
                  + " Found:\n" + _existingUserRoom);
        }
        // In user_device, the key is the TEXT column devId. isSelect is expected nullable here,
        // while the user_home and user_district blocks expect it NOT NULL, so copying a column
        // definition between these tables needs care.
        final HashMap<String, TableInfo.Column> _columnsUserDevice = new HashMap<String, TableInfo.Column>(15);
        _columnsUserDevice.put("devId", new TableInfo.Column("devId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("productId", new TableInfo.Column("productId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("ip", new TableInfo.Column("ip", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("ownerId", new TableInfo.Column("ownerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("homeId", new TableInfo.Column("homeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("mac", new TableInfo.Column("mac", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("devName", new TableInfo.Column("devName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("addTime", new TableInfo.Column("addTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("resolutionIdx", new TableInfo.Column("resolutionIdx", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("mute", new TableInfo.Column("mute", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("localFileImgJson", new TableInfo.Column("localFileImgJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDevice.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDevice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDevice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDevice = new TableInfo("user_device", _columnsUserDevice, _foreignKeysUserDevice, _indicesUserDevice);
        final TableInfo _existingUserDevice = TableInfo.read(db, "user_device");
        if (!_infoUserDevice.equals(_existingUserDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "user_device(com.solleza.hw.data.bean.UserDeviceBean).\n"
                  + " Expected:\n" + _infoUserDevice + "\n"
                  + " Found:\n" + _existingUserDevice);
        }
        // The capacity of 18 matches the eighteen user_district columns. Only id, isSelect and
        // isRecommend carry the not-null flag.
        final HashMap<String, TableInfo.Column> _columnsUserDistrict = new HashMap<String, TableInfo.Column>(18);
        _columnsUserDistrict.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("cid", new TableInfo.Column("cid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("countryAbbr", new TableInfo.Column("countryAbbr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("isRecommend", new TableInfo.Column("isRecommend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("zhLanguage", new TableInfo.Column("zhLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("deLanguage", new TableInfo.Column("deLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("enLanguage", new TableInfo.Column("enLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("esLanguage", new TableInfo.Column("esLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("frLanguage", new TableInfo.Column("frLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("itLanguage", new TableInfo.Column("itLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("jaLanguage", new TableInfo.Column("jaLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("plLanguage", new TableInfo.Column("plLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("ruLanguage", new TableInfo.Column("ruLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("krLanguage", new TableInfo.Column("krLanguage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDistrict.put("continent", new TableInfo.Column("continent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDistrict = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDistrict = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDistrict = new TableInfo("user_district", _columnsUserDistrict, _foreignKeysUserDistrict, _indicesUserDistrict);
        final TableInfo _existingUserDistrict = TableInfo.read(db, "user_district");
        if (!_infoUserDistrict.equals(_existingUserDistrict)) {
          return new RoomOpenHelper.ValidationResult(false, "user_district(com.solleza.hw.data.bean.DistrictBean).\n"
                  + " Expected:\n" + _infoUserDistrict + "\n"
                  + " Found:\n" + _existingUserDistrict);
        }
        // The not-null flags for local_file mirror createAllTables. isDownload and fileUrl are the
        // only nullable columns, so adding either of them later requires a migration that keeps
        // them nullable.
        final HashMap<String, TableInfo.Column> _columnsLocalFile = new HashMap<String, TableInfo.Column>(14);
        _columnsLocalFile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("fileName", new TableInfo.Column("fileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("fileType", new TableInfo.Column("fileType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("createDateStr", new TableInfo.Column("createDateStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("createTimeStr", new TableInfo.Column("createTimeStr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("filePath", new TableInfo.Column("filePath", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("devId", new TableInfo.Column("devId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("uid", new TableInfo.Column("uid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("isSync", new TableInfo.Column("isSync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("isDelete", new TableInfo.Column("isDelete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("isDownload", new TableInfo.Column("isDownload", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalFile.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalFile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalFile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalFile = new TableInfo("local_file", _columnsLocalFile, _foreignKeysLocalFile, _indicesLocalFile);
        final TableInfo _existingLocalFile = TableInfo.read(db, "local_file");
        if (!_infoLocalFile.equals(_existingLocalFile)) {
          return new RoomOpenHelper.ValidationResult(false, "local_file(com.solleza.hw.data.bean.LocalFileBean).\n"
                  + " Expected:\n" + _infoLocalFile + "\n"
                  + " Found:\n" + _existingLocalFile);
        }
        // register_info expects the same temperatureUnit default "1" as user_info. A migration
        // that creates this column without DEFAULT 1 fails here.
        final HashMap<String, TableInfo.Column> _columnsRegisterInfo = new HashMap<String, TableInfo.Column>(8);
        _columnsRegisterInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("sid", new TableInfo.Column("sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("uid", new TableInfo.Column("uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("isLogin", new TableInfo.Column("isLogin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegisterInfo.put("temperatureUnit", new TableInfo.Column("temperatureUnit", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegisterInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegisterInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegisterInfo = new TableInfo("register_info", _columnsRegisterInfo, _foreignKeysRegisterInfo, _indicesRegisterInfo);
        final TableInfo _existingRegisterInfo = TableInfo.read(db, "register_info");
        if (!_infoRegisterInfo.equals(_existingRegisterInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "register_info(com.solleza.hw.data.bean.RegisterInfoBean).\n"
                  + " Expected:\n" + _infoRegisterInfo + "\n"
                  + " Found:\n" + _existingRegisterInfo);
        }
        // device_settings expects its four data columns as nullable TEXT and id as the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceSettings = new HashMap<String, TableInfo.Column>(5);
        _columnsDeviceSettings.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("settingName", new TableInfo.Column("settingName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("settingValue", new TableInfo.Column("settingValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceSettings.put("valueType", new TableInfo.Column("valueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceSettings = new TableInfo("device_settings", _columnsDeviceSettings, _foreignKeysDeviceSettings, _indicesDeviceSettings);
        final TableInfo _existingDeviceSettings = TableInfo.read(db, "device_settings");
        if (!_infoDeviceSettings.equals(_existingDeviceSettings)) {
          return new RoomOpenHelper.ValidationResult(false, "device_settings(com.solleza.hw.data.bean.DeviceSettingsBean).\n"
                  + " Expected:\n" + _infoDeviceSettings + "\n"
                  + " Found:\n" + _existingDeviceSettings);
        }
        // In milk_product_info, uid is the key at position 1. id is checked as a nullable INTEGER,
        // and temperature and concentration as nullable REAL.
        final HashMap<String, TableInfo.Column> _columnsMilkProductInfo = new HashMap<String, TableInfo.Column>(9);
        _columnsMilkProductInfo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("id", new TableInfo.Column("id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("sku", new TableInfo.Column("sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("series", new TableInfo.Column("series", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("segments", new TableInfo.Column("segments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("concentration", new TableInfo.Column("concentration", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMilkProductInfo.put("byScann", new TableInfo.Column("byScann", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMilkProductInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMilkProductInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMilkProductInfo = new TableInfo("milk_product_info", _columnsMilkProductInfo, _foreignKeysMilkProductInfo, _indicesMilkProductInfo);
        final TableInfo _existingMilkProductInfo = TableInfo.read(db, "milk_product_info");
        if (!_infoMilkProductInfo.equals(_existingMilkProductInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "milk_product_info(com.solleza.hw.data.bean.MilkProductBean).\n"
                  + " Expected:\n" + _infoMilkProductInfo + "\n"
                  + " Found:\n" + _existingMilkProductInfo);
        }
        // wifi_info_qr expects three columns with only id required.
        final HashMap<String, TableInfo.Column> _columnsWifiInfoQr = new HashMap<String, TableInfo.Column>(3);
        _columnsWifiInfoQr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfoQr.put("ssid", new TableInfo.Column("ssid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWifiInfoQr.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWifiInfoQr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWifiInfoQr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWifiInfoQr = new TableInfo("wifi_info_qr", _columnsWifiInfoQr, _foreignKeysWifiInfoQr, _indicesWifiInfoQr);
        final TableInfo _existingWifiInfoQr = TableInfo.read(db, "wifi_info_qr");
        if (!_infoWifiInfoQr.equals(_existingWifiInfoQr)) {
          return new RoomOpenHelper.ValidationResult(false, "wifi_info_qr(com.solleza.hw.data.bean.WifiInfoQrBean).\n"
                  + " Expected:\n" + _infoWifiInfoQr + "\n"
                  + " Found:\n" + _existingWifiInfoQr);
        }
        // device_date_record expects six columns, all nullable except the key id.
        final HashMap<String, TableInfo.Column> _columnsDeviceDateRecord = new HashMap<String, TableInfo.Column>(6);
        _columnsDeviceDateRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDateRecord.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDateRecord.put("dateStr", new TableInfo.Column("dateStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDateRecord.put("withData", new TableInfo.Column("withData", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDateRecord.put("lastTime", new TableInfo.Column("lastTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceDateRecord.put("dateType", new TableInfo.Column("dateType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceDateRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceDateRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceDateRecord = new TableInfo("device_date_record", _columnsDeviceDateRecord, _foreignKeysDeviceDateRecord, _indicesDeviceDateRecord);
        final TableInfo _existingDeviceDateRecord = TableInfo.read(db, "device_date_record");
        if (!_infoDeviceDateRecord.equals(_existingDeviceDateRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "device_date_record(com.solleza.hw.data.bean.DeviceDateRecordBean).\n"
                  + " Expected:\n" + _infoDeviceDateRecord + "\n"
                  + " Found:\n" + _existingDeviceDateRecord);
        }
        // device_time_piece is the last table checked. Its six data columns are all nullable.
        final HashMap<String, TableInfo.Column> _columnsDeviceTimePiece = new HashMap<String, TableInfo.Column>(7);
        _columnsDeviceTimePiece.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTimePiece.put("devId", new TableInfo.Column("devId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTimePiece.put("startTime", new TableInfo.Column("startTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTimePiece.put("endTime", new TableInfo.Column("endTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTimePiece.put("playTime", new TableInfo.Column("playTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTimePiece.put("prefix", new TableInfo.Column("prefix", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDeviceTimePiece.put("dateStr", new TableInfo.Column("dateStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceTimePiece = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceTimePiece = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceTimePiece = new TableInfo("device_time_piece", _columnsDeviceTimePiece, _foreignKeysDeviceTimePiece, _indicesDeviceTimePiece);
        final TableInfo _existingDeviceTimePiece = TableInfo.read(db, "device_time_piece");
        if (!_infoDeviceTimePiece.equals(_existingDeviceTimePiece)) {
          return new RoomOpenHelper.ValidationResult(false, "device_time_piece(com.solleza.hw.data.bean.TimePieceBean).\n"
                  + " Expected:\n" + _infoDeviceTimePiece + "\n"
                  + " Found:\n" + _existingDeviceTimePiece);
        }
        // Reached only when all twelve tables matched their expected column sets, foreign keys and
        // indices.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b5adeb9924138cb18ba1a59f25cca777", "cb9862cbc17681f42e46fac1a5333881");
    // The file name comes from config.name. The sqlite open helper treats a null name as an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the builder decides which SQLite implementation
    // backs the helper. The returned helper is what getOpenHelper() later hands to clearAllTables
    // and the DAOs.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers every table name that queries can observe. A table left out of this list never
  // triggers refreshes for observable queries.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views to translate into
    // base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","user_home","user_room","user_device","user_district","local_file","register_info","device_settings","milk_product_info","wifi_info_qr","device_date_record","device_time_piece");
  }

  // Empties every table while keeping the schema, then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, so callers must run it on a background thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Wrapping all twelve deletes in one transaction means either every table is emptied or, if
      // any delete throws, none are.
      super.beginTransaction();
      // DELETE without WHERE removes the rows but leaves the AUTOINCREMENT counters in
      // sqlite_sequence. After a clear, new ids continue after the old maximum instead of
      // restarting at 1.
      _db.execSQL("DELETE FROM `user_info`");
      _db.execSQL("DELETE FROM `user_home`");
      _db.execSQL("DELETE FROM `user_room`");
      _db.execSQL("DELETE FROM `user_device`");
      _db.execSQL("DELETE FROM `user_district`");
      _db.execSQL("DELETE FROM `local_file`");
      _db.execSQL("DELETE FROM `register_info`");
      _db.execSQL("DELETE FROM `device_settings`");
      _db.execSQL("DELETE FROM `milk_product_info`");
      _db.execSQL("DELETE FROM `wifi_info_qr`");
      _db.execSQL("DELETE FROM `device_date_record`");
      _db.execSQL("DELETE FROM `device_time_piece`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally rolls back when a delete failed before
      // setTransactionSuccessful was reached.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file so that VACUUM can
      // shrink it. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If the caller wrapped clearAllTables in an
      // outer transaction, endTransaction leaves that one open and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing, so Room
  // can check them against converters supplied to the builder. It holds twelve entries, and
  // insertion order is irrelevant in a HashMap.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserInfoDao.class, UserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserHomeDao.class, UserHomeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRoomDao.class, UserRoomDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDeviceDao.class, UserDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DistrictDao.class, DistrictDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalFileDao.class, LocalFileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegisterInfoDao.class, RegisterInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceSettingsDao.class, DeviceSettingsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MilkProductDao.class, MilkProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WifiInfoQrDao.class, WifiInfoQrDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimePieceDao.class, TimePieceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DeviceDateRecordDao.class, DeviceDateRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // This schema declares no auto-migration specs, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations, so every version step has to come from migrations added to the
  // builder, or from destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns quickly once the field is set. The
  // second null check inside synchronized(this) stops two threads from each building a
  // UserInfoDao_Impl, so every caller gets the same instance.
  @Override
  public UserInfoDao userInfoDao() {
    if (_userInfoDao != null) {
      return _userInfoDao;
    } else {
      synchronized(this) {
        if(_userInfoDao == null) {
          _userInfoDao = new UserInfoDao_Impl(this);
        }
        return _userInfoDao;
      }
    }
  }

  // Same lazy pattern as userInfoDao, building one UserHomeDao_Impl bound to this database.
  @Override
  public UserHomeDao userHomeDao() {
    if (_userHomeDao != null) {
      return _userHomeDao;
    } else {
      synchronized(this) {
        if(_userHomeDao == null) {
          _userHomeDao = new UserHomeDao_Impl(this);
        }
        return _userHomeDao;
      }
    }
  }

  // Same lazy pattern, building one UserRoomDao_Impl on first use.
  @Override
  public UserRoomDao userRoomDao() {
    if (_userRoomDao != null) {
      return _userRoomDao;
    } else {
      synchronized(this) {
        if(_userRoomDao == null) {
          _userRoomDao = new UserRoomDao_Impl(this);
        }
        return _userRoomDao;
      }
    }
  }

  // Same lazy pattern, building one UserDeviceDao_Impl on first use.
  @Override
  public UserDeviceDao userDeviceDao() {
    if (_userDeviceDao != null) {
      return _userDeviceDao;
    } else {
      synchronized(this) {
        if(_userDeviceDao == null) {
          _userDeviceDao = new UserDeviceDao_Impl(this);
        }
        return _userDeviceDao;
      }
    }
  }

  // Same lazy pattern, building one DistrictDao_Impl on first use.
  @Override
  public DistrictDao districtDao() {
    if (_districtDao != null) {
      return _districtDao;
    } else {
      synchronized(this) {
        if(_districtDao == null) {
          _districtDao = new DistrictDao_Impl(this);
        }
        return _districtDao;
      }
    }
  }

  // Same lazy pattern, building one LocalFileDao_Impl on first use.
  @Override
  public LocalFileDao localFileDao() {
    if (_localFileDao != null) {
      return _localFileDao;
    } else {
      synchronized(this) {
        if(_localFileDao == null) {
          _localFileDao = new LocalFileDao_Impl(this);
        }
        return _localFileDao;
      }
    }
  }

  // Same lazy pattern, building one RegisterInfoDao_Impl on first use.
  @Override
  public RegisterInfoDao registerInfoDao() {
    if (_registerInfoDao != null) {
      return _registerInfoDao;
    } else {
      synchronized(this) {
        if(_registerInfoDao == null) {
          _registerInfoDao = new RegisterInfoDao_Impl(this);
        }
        return _registerInfoDao;
      }
    }
  }

  // Same lazy pattern, building one DeviceSettingsDao_Impl on first use.
  @Override
  public DeviceSettingsDao deviceSettingsDao() {
    if (_deviceSettingsDao != null) {
      return _deviceSettingsDao;
    } else {
      synchronized(this) {
        if(_deviceSettingsDao == null) {
          _deviceSettingsDao = new DeviceSettingsDao_Impl(this);
        }
        return _deviceSettingsDao;
      }
    }
  }

  // Same lazy pattern, building one MilkProductDao_Impl on first use.
  @Override
  public MilkProductDao milkProductDao() {
    if (_milkProductDao != null) {
      return _milkProductDao;
    } else {
      synchronized(this) {
        if(_milkProductDao == null) {
          _milkProductDao = new MilkProductDao_Impl(this);
        }
        return _milkProductDao;
      }
    }
  }

  // Same lazy pattern, building one WifiInfoQrDao_Impl on first use.
  @Override
  public WifiInfoQrDao wifiInfoQrDao() {
    if (_wifiInfoQrDao != null) {
      return _wifiInfoQrDao;
    } else {
      synchronized(this) {
        if(_wifiInfoQrDao == null) {
          _wifiInfoQrDao = new WifiInfoQrDao_Impl(this);
        }
        return _wifiInfoQrDao;
      }
    }
  }

  // Same lazy pattern, building one DeviceDateRecordDao_Impl on first use.
  @Override
  public DeviceDateRecordDao deviceDateRecordDao() {
    if (_deviceDateRecordDao != null) {
      return _deviceDateRecordDao;
    } else {
      synchronized(this) {
        if(_deviceDateRecordDao == null) {
          _deviceDateRecordDao = new DeviceDateRecordDao_Impl(this);
        }
        return _deviceDateRecordDao;
      }
    }
  }

  // Same lazy pattern, building one TimePieceDao_Impl. It locks on the same object as the other
  // getters, so concurrent first calls to different getters wait on each other briefly.
  @Override
  public TimePieceDao timePieceDao() {
    if (_timePieceDao != null) {
      return _timePieceDao;
    } else {
      synchronized(this) {
        if(_timePieceDao == null) {
          _timePieceDao = new TimePieceDao_Impl(this);
        }
        return _timePieceDao;
      }
    }
  }
}
