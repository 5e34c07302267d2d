package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Inner block of the transform: publishes the selected lullaby index and emits the response downstream.
 */
class LullabySelectCollector(
    private val downstream: FlowCollector<ResponseBean<Any>>,
    private val model: DeviceLullabyViewModel,
    private val idx: Int,
) : kotlinx.coroutines.flow.FlowCollector<kotlin.Int> {
    override suspend fun emit(value: kotlin.Int) {
        // The upstream value is ignored and idx is always sent. This suspends until
        // LullabyResultCallback resumes the continuation, and throws if mAppService is null.
        val response = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            model.mAppService!!.publishDps(
                "ipc_lullaby_list",
                idx.toString(),
                LullabyResultCallback(continuation)
            )
        }
        // Emits exactly one response per upstream value, in order.
        downstream.emit(response)
    }
}
