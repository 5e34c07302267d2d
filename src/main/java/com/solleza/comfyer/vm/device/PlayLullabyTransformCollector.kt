/*
 * Turns each upstream item into a next-or-previous lullaby command, publishes it as JSON and
 * forwards the device reply to the downstream collector.
 */
package com.solleza.comfyer.vm.device

import com.google.gson.Gson
import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PlayLullabyTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val isNext: Boolean,
    private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val i = value as Int
        // Data point 235: "0" for next, "1" for previous
        val body = HashMap<String, String>()
        body["235"] = if (isNext) "0" else "1"
        // Suspends until PlayLullabyCallback resumes the continuation; if mAppService is null, the
        // !! throws and the error propagates out of emit.
        val response = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            val callback = PlayLullabyCallback(continuation)
            val json = Gson().toJson(body)
            viewModel.mAppService!!.publishDps(json, callback)
        }
        collector.emit(response)
    }
}
