/*
 * Publishes the given option as the basic_nightvision data point, suspends until
 * ChangeIghtisionModeCallback answers, then emits the single response to the collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ChangeIghtisionModeHandler(
    private val viewModel: DeviceLivePanelViewModel,
    private val option: String
) {
    suspend fun collectMode(collector: FlowCollector<ResponseBean<Any>>) {
        val response = suspendCancellableCoroutine { continuation ->
            viewModel.mAppService!!.publishDps(
                "basic_nightvision", option, ChangeIghtisionModeCallback(continuation)
            )
        }
        // Skipped on error, because the exception is thrown from the suspension above.
        collector.emit(response)
    }
}
