package com.solleza.hw.data.bean

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, Room treats id 0 as unset; the default 0 lets Room generate the key.
 */
@Entity(tableName = "wifi_info_qr")
data class WifiInfoQrBean(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,

    /**
     *
     * ssid
     */
    var ssid: String? = null,

    /**
     *
     * 密码
     */
    var password: String? = null
)
