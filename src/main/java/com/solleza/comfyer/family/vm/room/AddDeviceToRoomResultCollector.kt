/*
 * Final collector of the add-device-to-room flow: each emitted result is written straight into the
 * view model's LiveData, replacing the previous value.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.DeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class AddDeviceToRoomResultCollector(
    private val viewModel: RoomSettingViewModel
) : FlowCollector<ResponseBean<DeviceBean>> {
    override suspend fun emit(value: ResponseBean<DeviceBean>) {
        with(viewModel) {
            // Uses setValue, so collection must run on the main thread.
            mAddDeviceToRoomLivieData.value = value
        }
    }
}
