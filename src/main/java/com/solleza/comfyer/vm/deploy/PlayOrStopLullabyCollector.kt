/*
 * Turns each upstream Int into one lullaby play or stop command on the device. It suspends until
 * that command's callback answers, then passes the response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PlayOrStopLullabyCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: DeviceLullabyViewModel,
    private val isOn: Boolean,
) : FlowCollector<Int> {
    /**
     * The incoming value is not used; isOn alone picks the payload, "1" or "0".
     */
    override suspend fun emit(value: Int) {
        val result: ResponseBean<Any> =
            suspendCancellableCoroutine { continuation ->
                model.mAppService!!.publishDps(
                    "ipc_lullaby_control",
                    if (isOn) "1" else "0",
                    LullabyResultCallback(continuation)
                )
            }
        collector.emit(result)
    }
}
