/*
 * Sends the record_mode data point with the stored params for every upstream value and passes each
 * response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeDeviceModeRecordCollector(
    private val viewModel: DeviceLivePanelViewModel,
    private val params: String,
    private val collector: FlowCollector<ResponseBean<Any>>
) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // Suspends until ChangeDeviceModeCallback resumes it, so a reported error is thrown here
        // instead of emitted, and mAppService must be non-null or the !! throws.
        val response = suspendCancellableCoroutine { continuation ->
            viewModel.mAppService!!.publishDps(
                "record_mode",
                params,
                ChangeDeviceModeCallback(continuation)
            )
        }
        collector.emit(response)
    }
}
