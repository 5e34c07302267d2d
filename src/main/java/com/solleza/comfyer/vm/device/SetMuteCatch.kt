/*
 * Turns any failure of the mute flow into a response with status -1 in model.setMuteResult,
 * emitting nothing downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteCatch(
    private val model: CameraPlaybackViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseBean<Int>>,
        throwable: Throwable
    ) {
        model.setMuteResult.value = ResponseBean<Int>().also {
            it.status = -1
        }
    }
}
