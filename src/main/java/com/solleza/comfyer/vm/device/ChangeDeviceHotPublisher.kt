/*
 * For each Int it receives, publishes requestParams through the view model's app service and
 * suspends until ChangeDeviceHotCallback resumes, then passes the response to the wrapped
 * collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChangeDeviceHotPublisher(
    private val collector: FlowCollector<ResponseBean<Any?>>,
    private val viewModel: PumpDeviceControlViewModel,
    private val requestParams: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The Int value is unused; a publish error is thrown out of emit, which skips the
        // downstream emit.
        val result = suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<Any?>> ->
            viewModel.mAppService!!.publishDps(requestParams, ChangeDeviceHotCallback(continuation))
        }
        collector.emit(result)
    }
}
