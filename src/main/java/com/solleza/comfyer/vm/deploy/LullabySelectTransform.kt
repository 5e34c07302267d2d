package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transform step: collects the upstream flow and forwards each published response to [invoke]'s collector.
 */
class LullabySelectTransform(
    private val thisTransform: Flow<Int>,
    private val model: DeviceLullabyViewModel,
    private val idx: Int,
    ) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Each upstream value triggers one publish, and collection waits for that publish's
        // response before taking the next value, so publishes never overlap.
        thisTransform.collect(
            LullabySelectCollector(
                downstream = collector,
                model = model,
                idx = idx
            )
        )
    }
}
