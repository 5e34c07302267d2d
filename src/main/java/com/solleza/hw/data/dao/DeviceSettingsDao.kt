package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.DeviceSettingsBean

/**
 * Per-device named settings; one row is read per devId and setting name.
 */
@Dao
interface DeviceSettingsDao {

    /**
     * REPLACE only overwrites on a primary-key clash, so duplicate name rows can pile up and the
     * lowest id wins on read.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUserDistrict(bean: DeviceSettingsBean)

    /**
     * 按id升序返回第一条
     */
    @Query("select *  from device_settings where devId =:devId and settingName = :itemName order by id limit 1")
    fun queryDeviceSettings(devId: String, itemName: String): DeviceSettingsBean?

    /** The device's newest settings row, which the basic-functions page reads. */
    @Query("select * from device_settings where devId = :deviceId order by id desc limit 1")
    fun getDeviceSettingsByDeviceId(deviceId: String): DeviceSettingsBean?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeviceSettings(bean: DeviceSettingsBean)

    /** Keeps the device's mute setting (1 muted, 0 not) in its one "mute" row; the row's id. */
    @Query("insert or replace into device_settings (id, devId, settingName, settingValue, valueType) values ((select id from device_settings where devId = :devId and settingName = 'mute' order by id limit 1), :devId, 'mute', :isMute, 'int')")
    fun updateMuteSettings(isMute: Int, devId: String): Long

    /** Whether the device was left muted; a device with no mute row is not. */
    @Query("select settingValue from device_settings where devId = :devId and settingName = 'mute' order by id limit 1")
    fun queryMuteSetting(devId: String): Boolean
}
