/*
 * Two step-size codes, "low" and "high", for non-continuous dp stepping.
 */
package com.calverex.smart.scene.model.constant

/**
 * Description dp点步进的大小类型
 */
enum class DeviceStepType(val type: String) {
    LOW("low"),
    HIGH("high")
}
