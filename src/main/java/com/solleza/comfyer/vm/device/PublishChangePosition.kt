package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms each value of [flow] into a publish request and emits its result.
 */
private suspend fun FlowCollector<ResponseBean<Any>>.publishChangePosition(
    flow: Flow<Any>,
    viewModel: PumpDeviceControlViewModel,
    requestParams: String?
) {
    // Every upstream value triggers a separate publish, run one after another in order.
    flow.collect(ChangePositionInnerCollector(this, viewModel, requestParams))
}
