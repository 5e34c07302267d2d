/*
 * Shows the loading dialog tagged queryRoomDeviceList when the device query flow starts.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 开始获取设备数据
 */
internal suspend inline fun FlowCollector<List<DeviceBean>>.queryRoomDeviceListOnStart(
    roomSettingViewModel: RoomSettingViewModel
) {
    // The flag matches the one used on completion, so the show and the dismiss refer to the same
    // dialog.
    roomSettingViewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "queryRoomDeviceList"
    }
}
