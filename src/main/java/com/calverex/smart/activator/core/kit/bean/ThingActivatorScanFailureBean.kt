/*
 * Immutable record of one scan failure: its scan type, error code and optional message.
 */
package com.calverex.smart.activator.core.kit.bean

import com.calverex.smart.activator.core.kit.constant.ThingActivatorScanType

data class ThingActivatorScanFailureBean(
    val scanType: ThingActivatorScanType,
    val errorCode: String,
    val errorMsg: String? = "",
)
