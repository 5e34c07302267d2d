/*
 * Turns the callback-based startPlayBack call into a suspending step. Each upstream value starts
 * one playback request, waits for a callback to resume, and forwards that result downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PlayBackCollector(
    private val viewModel: CameraPlaybackViewModel,
    private val startTime: Int,
    private val endTime: Int,
    private val playTime: Int,
    private val collector: FlowCollector<ResponseBean<Any>>
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            val cameraP2P = viewModel.mAppService?.cameraP2P
            if (cameraP2P == null) {
                // Cancelling makes the suspend call throw CancellationException, so nothing is
                // forwarded without cameraP2P.
                continuation.cancel()
                return@suspendCancellableCoroutine
            }
            // Both callbacks share one continuation; status 100/101 or 200/201 shows which one
            // resumed it.
            cameraP2P.startPlayBack(
                startTime, endTime, playTime,
                StatusCallback(continuation),
                CodedStatusCallback(continuation)
            )
        }
        collector.emit(result)
    }

}
