/*
 * Publishes a status -1 response, which marks a failed removal apart from the 200 success.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.DeviceBean

internal fun RoomSettingViewModel.removeRoomDeviceOnError() {
    mRemoveDeviceLivieData.value = ResponseBean<DeviceBean>().apply { status = -1 }
}
