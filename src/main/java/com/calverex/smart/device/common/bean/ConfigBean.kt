/*
 * Holds client configuration values; @Keep protects the class from code shrinking, and unset
 * fields keep their defaults.
 */
package com.calverex.smart.device.common.bean

import androidx.annotation.Keep

@Keep
data class ConfigBean(
    val ipcSwitch: Boolean = false,
    val ipcThreshold: Int = 0,
    val authGuideCategory: String = "",
    val authGuideUrl: String = "",
    val deviceGroupGuideUrl: String = "",
    val panelCommonConfig: String = "",
)
