/*
 * Room DAO for per-device date records in device_date_record, filtered by devId, dateType and
 * dateStr. Most queries match dateStr with LIKE, so a pattern with % wildcards selects many dates
 * in one call. Inserts replace any conflicting row.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.DeviceDateRecordBean

@Dao
interface DeviceDateRecordDao {

    /**
     * On a key conflict the old row is deleted and the new one written, so re-sending a record
     * overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeviceRecord(vararg records: DeviceDateRecordBean)

    /**
     * Same REPLACE rule, applied to every record of the list in one call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDeviceRecordList(records: ArrayList<DeviceDateRecordBean>)

    /**
     * @param dateStr 用于 like 匹配的日期
     */
    @Query("select * from device_date_record where  dateType=:dateType and devId=:devId and dateStr like :dateStr")
    fun getAllDayInMonth(devId: String, dateStr: String,dateType:Int): List<DeviceDateRecordBean>?

    @Query("select * from device_date_record where dateStr=:dateStr and dateType=:dateType and devId=:devId limit 1")
    fun getRecordByDate(dateStr: String,devId: String, dateType: Int): DeviceDateRecordBean?


    /**
     * 删除日期与 dateStr 匹配(like)的所有数据
     */
    @Query("DELETE FROM device_date_record where devId =:devId and dateStr like :dateStr")
    fun deleteDeviceRecord(devId: String, dateStr: String)

    /**
     * Like the delete above, dateStr is matched with LIKE and dateType is not checked, so one
     * pattern can change withData on many records of any type.
     */
    @Query("UPDATE device_date_record SET withData = :withData WHERE devId =:devId and dateStr like :dateStr")
    fun updateDeviceRecordStatus(devId: String, dateStr: String,withData:Int)
}
