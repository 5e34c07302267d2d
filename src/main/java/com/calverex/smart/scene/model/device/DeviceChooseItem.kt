package com.calverex.smart.scene.model.device

import com.calverex.smart.scene.model.constant.DeviceChooseType
import com.calverex.smart.scene.model.constant.DeviceType

/**
 * 选择设备的Item数据对象
 */
data class DeviceChooseItem(
    val type: DeviceChooseType,
    val deviceName: String,
    val deviceId: String,
    val deviceIcon: String,
    val deviceType: DeviceType
)
