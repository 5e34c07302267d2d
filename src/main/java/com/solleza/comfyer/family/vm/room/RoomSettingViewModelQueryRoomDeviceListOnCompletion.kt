/*
 * Hides the loading dialog tagged queryRoomDeviceList when the device query flow ends, whether it
 * ended normally or with the error e.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.LoadingChangeBean
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取设备数据结束
 */
internal suspend inline fun FlowCollector<List<DeviceBean>>.queryRoomDeviceListOnCompletion(
    e: Throwable?,
    roomSettingViewModel: RoomSettingViewModel
) {
    // e is not inspected, so success and failure dismiss the dialog the same way. postValue
    // delivers the change asynchronously.
    roomSettingViewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "queryRoomDeviceList"
    })
}
