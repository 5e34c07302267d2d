/*
 * Sets removeDNDWithTimerIdResult to a ResponseBean with status -1 and no data, signalling the
 * error.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.bean.message.DeviceAlarmNotDisturbVO

internal fun DndListViewModel.onRemoveDndError() {
    val errorResponse = ResponseBean<ArrayList<DeviceAlarmNotDisturbVO>>()
    errorResponse.status = -1
    removeDNDWithTimerIdResult.value = errorResponse
}
