package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 添加设备到房间
 */
internal suspend inline fun FlowCollector<ResponseBean<DeviceBean>>.addDeviceToRoomTransform(
    flow: Flow<Int>,
    roomID: Long,
    deviceBean: DeviceBean
) = flow.collect(
    AddDeviceToRoomTransformCollector(
        this,
        roomID,
        deviceBean
    )
)
