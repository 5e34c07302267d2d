/*
 * Sets changeDeviceHotResult to a response with status -1, the failure counterpart of the
 * callback's 200.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

/**
 * 当发布 data point 失败时更新 [PumpDeviceControlViewModel.changeDeviceHotResult]
 */
internal fun PumpDeviceControlViewModel.markChangeDeviceHotFailed() {
    changeDeviceHotResult.value = ResponseBean<Any>().apply { status = -1 }
}
