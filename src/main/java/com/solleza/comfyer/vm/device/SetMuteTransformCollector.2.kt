/*
 * Makes one set-mute SDK call for each collected value, suspends until SetMuteCallback resumes
 * with a response, then passes that response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class SetMuteTransformCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val model: MessageVideoViewModel,
    private val isMute: Int
) : FlowCollector<Int> {
    // The emitted value only triggers the call; the captured isMute is what gets sent.
    override suspend fun emit(value: Int) {
        // Upstream collection pauses here until the callback resumes; a failure rethrows from
        // emit, and a null mAppService or cameraP2P throws before any call.
        val result = suspendCancellableCoroutine<ResponseBean<Int>> { continuation ->
            model.mAppService!!.cameraP2P!!.setMute(
                isMute,
                SetMuteCallback(continuation)
            )
        }
        collector.emit(result)
    }
}
