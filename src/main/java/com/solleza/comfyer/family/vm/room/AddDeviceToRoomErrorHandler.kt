/*
 * Publishes a failed add-device result with status -1 and no data; setting value directly requires
 * the main thread.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.DeviceBean

internal fun RoomSettingViewModel.handleAddDeviceToRoomError() {
    val result = ResponseBean<DeviceBean>()
    result.status = -1
    mAddDeviceToRoomLivieData.value = result
}
