package com.calverex.smart.scene.model.device

/**
 * 蓝牙 iot 业务数据对象
 */
data class BleIotData(
    val actionType: Int,
    val data: List<Byte>,
    val subCmd: Int,
    /**
     * 蓝牙iot 设备 传输 参数
     *
     * [packetMaxSize] 蓝牙支持的最大包 byte
     */
    val packetMaxSize: Int,
)
