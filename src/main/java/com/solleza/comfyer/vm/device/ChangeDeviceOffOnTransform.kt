/*
 * Sends the on/off request once for each value of an upstream flow. It collects that flow with a
 * ChangeDeviceOffOnTransformCollector, which publishes requestParams and forwards each response to
 * the downstream collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * vm 状态转换
 *
 * @param[flow] 上游流，每收到一个值就下发一次 [requestParams]
 */
class ChangeDeviceOffOnTransform(
    private val flow: Flow<Any?>,
    private val viewModel: PumpDeviceControlViewModel,
    private val requestParams: String?
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Returns only when the upstream flow completes, and the requests run one at a time
        // because each emit waits for its response.
        flow.collect(
            ChangeDeviceOffOnTransformCollector(
                collector,
                viewModel,
                requestParams
            )
        )
    }
}
