package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each value of [source] into the response of an off-time publish.
 */
class DevicePumpOffTimeTransform(
    private val source: Flow<Number>,
    private val model: DevicePumpSettingViewModel,
    private val requestParams: String?,
    private val time: Int,
) {
    /**
     * Returns only when source completes; each value waits for its publish response before the
     * next is collected.
     */
    suspend fun collectTo(collector: FlowCollector<ResponseBean<Int>>) {
        source.collect(DevicePumpOffTimeCollector(collector, model, requestParams, time))
    }
}
