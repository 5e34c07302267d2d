/*
 * Flow collector that, for each upstream item, publishes the lullaby mode to the device, waits for
 * the SDK reply and passes the resulting response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LullabyModeTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: DeviceLivePanelViewModel,
    private val mode: Int
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as Number).toInt()
        // Suspends until LullabyModeCallback resumes the continuation, and cancelling the
        // coroutine cancels the wait.
        val any = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            viewModel.mAppService!!.publishDps(
                "ipc_lullaby_mode",
                mode.toString(),
                LullabyModeCallback(continuation)
            )
        }
        // Forwards one response per upstream item, only after its publish has finished.
        collector.emit(any)
    }
}
