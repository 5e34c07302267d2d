/*
 * Turns each requested clarity value into a camera call. Emit suspends until VideoClarityCallback
 * resumes, then forwards the resulting ResponseBean downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class ClarityTransformCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val viewModel: DeviceLivePanelViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Suspends until the callback resumes, and a failure exception is rethrown here;
        // cancelling the coroutine ends the wait.
        collector.emit(suspendCancellableCoroutine { continuation ->
            viewModel.mAppService?.cameraP2P!!.setVideoClarity(
                value,
                VideoClarityCallback(continuation)
            )
        })
    }
}
