/*
 * Connects an upstream flow to ChangeDeviceModeRecordCollector, so collecting it publishes
 * record_mode changes and emits their responses to the given collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeRecordTransform(
    private val flow: Flow<Any?>,
    private val viewModel: DeviceLivePanelViewModel,
    private val params: String
) {
    suspend fun transform(collector: FlowCollector<ResponseBean<Any>>) {
        val recordCollector = ChangeDeviceModeRecordCollector(viewModel, params, collector)
        flow.collect(recordCollector)
    }
}
