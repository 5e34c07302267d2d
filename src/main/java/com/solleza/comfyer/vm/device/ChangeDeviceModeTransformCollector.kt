/*
 * Turns each Int from the trigger flow into one publishDps call with the stored requestParams,
 * ignoring the Int itself. It suspends until ChangeDeviceModeCallback resumes it, then emits that
 * response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeDeviceModeTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: PumpDeviceControlViewModel,
    private val requestParams: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        collector.emit(
            suspendCancellableCoroutine {
                // If mAppService has not been set when this runs, the !! throws
                // NullPointerException out of emit.
                model.mAppService!!.publishDps(
                    requestParams,
                    ChangeDeviceModeCallback(it)
                )
            }
        )
    }
}
