/*
 * Bridges a callback-based publish into the flow. Each upstream element sends the
 * "basic_indicator" data point with isOn, waits for IndicatorLightsCallback to report back, then
 * emits that response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class IndicatorLightsTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any?>>,
    private val viewModel: BasicFunctionsViewModel,
    private val isOn: Boolean
) : FlowCollector<Int> {
    // The upstream value only triggers the publish; its content is not used.
    override suspend fun emit(value: Int) {
        // Cancelling the collecting coroutine ends this wait. mAppService must be set by now, or
        // the !! throws a NullPointerException.
        val result = suspendCancellableCoroutine<ResponseBean<Any?>> { continuation ->
            viewModel.mAppService!!.publishDps(
                "basic_indicator",
                isOn,
                IndicatorLightsCallback(continuation)
            )
        }
        collector.emit(result)
    }
}
