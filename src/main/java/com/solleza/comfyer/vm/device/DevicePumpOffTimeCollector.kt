package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Publishes the off-time request for every upstream value and emits the
 * response of the publish callback to [collector].
 */
class DevicePumpOffTimeCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val model: DevicePumpSettingViewModel,
    private val requestParams: String?,
    private val time: Int,
) : FlowCollector<Number> {
    /**
     * Each upstream value triggers one publish and the call suspends until its callback resumes,
     * so publishes run one at a time in upstream order.
     */
    override suspend fun emit(value: Number) {
        value.toInt()
        // The value itself never reaches the request; only requestParams and time do.
        val result: ResponseBean<Int> = suspendCancellableCoroutine { continuation ->
            val service = model.mAppService!!
            // Throws when mAppService or requestParams is null, before any publish is sent.
            service.publishDps(requestParams!!, SettingOffTimeCallback(continuation, time))
        }
        collector.emit(result)
    }
}
