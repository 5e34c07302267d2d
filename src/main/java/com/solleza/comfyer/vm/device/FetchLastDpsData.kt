package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests the latest values of [allDps] from the device and emits the result.
 */
private suspend fun FlowCollector<ResponseBean<Any>>.fetchLastDpsData(
    viewModel: PumpDeviceControlViewModel,
    allDps: ArrayList<String>
) {
    // If the device is null no callback is registered, so this suspends until cancelled.
    emit(suspendCancellableCoroutine { cont ->
        viewModel.mAppService!!.getDevice()?.getDpList(allDps, LastDpsResultCallback(cont))
    })
}
