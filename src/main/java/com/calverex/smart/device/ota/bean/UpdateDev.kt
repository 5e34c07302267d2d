/*
 * Pairs a device id with its display name for batch OTA lists.
 */
package com.calverex.smart.device.ota.bean

import androidx.annotation.Keep

@Keep
data class UpdateDev(
    val devId: String,
    val name: String
)
