/*
 * Declares the app's Room database of twelve entity tables at schema version 18, with one abstract
 * DAO getter per area that Room's generated subclass fills in.
 */
package com.solleza.hw.data.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.solleza.hw.data.bean.DeviceDateRecordBean
import com.solleza.hw.data.bean.DeviceSettingsBean
import com.solleza.hw.data.bean.DistrictBean
import com.solleza.hw.data.bean.LocalFileBean
import com.solleza.hw.data.bean.MilkProductBean
import com.solleza.hw.data.bean.RegisterInfoBean
import com.solleza.hw.data.bean.TimePieceBean
import com.solleza.hw.data.bean.UserDeviceBean
import com.solleza.hw.data.bean.UserHomeBean
import com.solleza.hw.data.bean.UserInfoBean
import com.solleza.hw.data.bean.UserRoomBean
import com.solleza.hw.data.bean.WifiInfoQrBean
import com.solleza.hw.data.dao.DeviceDateRecordDao
import com.solleza.hw.data.dao.DeviceSettingsDao
import com.solleza.hw.data.dao.DistrictDao
import com.solleza.hw.data.dao.LocalFileDao
import com.solleza.hw.data.dao.MilkProductDao
import com.solleza.hw.data.dao.RegisterInfoDao
import com.solleza.hw.data.dao.TimePieceDao
import com.solleza.hw.data.dao.UserDeviceDao
import com.solleza.hw.data.dao.UserHomeDao
import com.solleza.hw.data.dao.UserInfoDao
import com.solleza.hw.data.dao.UserRoomDao
import com.solleza.hw.data.dao.WifiInfoQrDao

/**
 * Any change to an entity's columns needs a higher version, and opening an older stored database
 * then needs a migration or fallback where the database is built; exportSchema writes each
 * version's schema out when a schema location is configured.
 */
@Database(
        entities = [UserInfoBean::class, UserHomeBean::class, UserRoomBean::class, UserDeviceBean::class, DistrictBean::class, LocalFileBean::class, RegisterInfoBean::class, DeviceSettingsBean::class, MilkProductBean::class, WifiInfoQrBean::class,
            DeviceDateRecordBean::class, TimePieceBean::class], exportSchema = true, version = 18
)

/**
 * Instances come from Room's database builder, and every DAO it returns works on the same
 * database.
 */
abstract class AppRoomDB : RoomDatabase() {
    /**
     * Room validates each DAO's queries at compile time against the tables of the entities listed
     * above.
     */
    abstract fun userInfoDao(): UserInfoDao
    abstract fun userHomeDao(): UserHomeDao
    abstract fun userRoomDao(): UserRoomDao
    abstract fun userDeviceDao(): UserDeviceDao
    abstract fun districtDao(): DistrictDao
    abstract fun localFileDao(): LocalFileDao
    abstract fun registerInfoDao(): RegisterInfoDao
    abstract fun deviceSettingsDao(): DeviceSettingsDao
    abstract fun milkProductDao(): MilkProductDao
    abstract fun wifiInfoQrDao(): WifiInfoQrDao
    abstract fun deviceDateRecordDao(): DeviceDateRecordDao
    abstract fun timePieceDao(): TimePieceDao
}
