/*
 * Turns the callback-based setMute call into a suspending step, so each mute value produces
 * exactly one response, emitted in order.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Applies each mute value to the camera and emits the camera's response.
 */
class AutoSetupMuteTransformCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val viewModel: DeviceLivePanelViewModel,
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Suspends until MuteCallback resumes; a failure resumes with an exception, which skips
        // collector.emit and leaves emit throwing.
        suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<Int>> ->
            viewModel.mAppService!!.cameraP2P!!.setMute(value, MuteCallback(continuation))
        }.also {
            collector.emit(it)
        }
    }
}
