/*
 * Turns each source value into one callback-based setMute(isMute) call, suspending until
 * SetMuteCallback resumes and then emitting that response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

class SetMuteTransformCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val model: CameraPlaybackViewModel,
    private val isMute: Int
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        value.toInt()
        // A null service or an SDK failure throws here and reaches SetMuteCatch as status -1.
        val resp = suspendCancellableCoroutine<ResponseBean<Int>> { cont ->
            model.mAppService!!.cameraP2P!!.setMute(isMute, SetMuteCallback(cont))
        }
        collector.emit(resp)
    }
}
