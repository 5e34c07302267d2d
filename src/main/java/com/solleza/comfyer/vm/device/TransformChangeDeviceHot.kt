/*
 * Collects the trigger flow with a ChangeDeviceHotPublisher, so each trigger value publishes
 * requestParams once and its response is emitted into this collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<ResponseBean<Any?>>.transformChangeDeviceHot(
    flow: Flow<Int>,
    viewModel: PumpDeviceControlViewModel,
    requestParams: String
) {
    flow.collect(ChangeDeviceHotPublisher(this, viewModel, requestParams))
}
