/*
 * Room entity for the device_date_record table; id is generated on insert when left at 0, and
 * every other column is nullable and defaults to null.
 */
package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_date_record")
data class DeviceDateRecordBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var devId: String? = null,
    var dateStr: String? = null,
    var withData: Int? = null,
    var lastTime: Long? = null,
    var dateType: Int? = null,
)
