package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "device_settings")
data class DeviceSettingsBean(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    var devId: String? = null,
    var settingName: String? = null,
    var settingValue: String? = null,
    var valueType: String? = null,
) {
    /** A device's first settings row, before any setting is written to it. */
    constructor(deviceId: String) : this(devId = deviceId)
}
