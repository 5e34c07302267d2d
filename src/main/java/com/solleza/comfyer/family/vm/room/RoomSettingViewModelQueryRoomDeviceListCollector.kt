/*
 * Final step of the room device query: each emitted list is written into the view model's
 * mDevListLivieData.
 */
package com.solleza.comfyer.family.vm.room

import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 刷新设备列表
 */
internal class RoomSettingViewModelQueryRoomDeviceListCollector constructor(
    private val viewModel: RoomSettingViewModel
) : FlowCollector<List<DeviceBean>> {
    override suspend fun emit(value: List<DeviceBean>) {
        // Each emission replaces the previous list rather than adding to it.
        viewModel.mDevListLivieData.value = value
    }
}
