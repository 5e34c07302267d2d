/*
 * Stores a device's per-day time pieces in device_time_piece; reads and deletes select by devId
 * and an exact dateStr.
 */
package com.solleza.hw.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solleza.hw.data.bean.TimePieceBean

@Dao
interface TimePieceDao {

    /**
     * REPLACE overwrites pieces whose key already exists, so writing a day's list again does not
     * fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTimePieceList(pieces: List<TimePieceBean>)

    @Query("select * FROM device_time_piece where devId =:devId  and dateStr= :dateStr")
    fun getAllPieceByDay(devId: String, dateStr: String): List<TimePieceBean>?



    @Query("DELETE FROM device_time_piece where devId =:devId and dateStr = :dateStr")
    fun deleteTimePieceByDate(devId: String, dateStr: String)
}
