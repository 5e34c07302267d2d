/*
 * Collects an Int flow, publishing record_loop once per element and emitting each response into
 * this collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResponseBean<Any>>.transformLoopRecord(
    flow: Flow<Int>,
    model: DeviceLivePanelViewModel,
    isOn: Boolean,
) {
    flow.collect(LoopRecordTransformCollector(this, model, isOn))
}
