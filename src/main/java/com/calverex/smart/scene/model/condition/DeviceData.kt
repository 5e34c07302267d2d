/*
 * Holds one entity's integer type, sub ID and display name.
 */
package com.calverex.smart.scene.model.condition

import androidx.annotation.Keep

@Keep
data class DeviceData(
    val entityType: Int,
    val entitySubId: String,
    val entityName: String,
)
