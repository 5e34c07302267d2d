package com.solleza.comfyer.family.vm.room

import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取在当前房间下已经添加的设备数据
 */
internal suspend inline fun FlowCollector<List<DeviceBean>>.queryRoomDeviceListTransform(
    flow: Flow<Int>,
    roomID: Long,
    roomSettingViewModel: RoomSettingViewModel
) = flow.collect(
    RoomSettingViewModelQueryRoomDeviceListTransformCollector(
        this, roomID,
        roomSettingViewModel
    )
)
