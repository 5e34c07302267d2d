/*
 * Links a trigger flow of Int to the mode-change request. Each value it collects causes one
 * publish of requestParams, and each result goes to the given collector until the source
 * completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeTransform(
    private val flow: Flow<Int>,
    private val model: PumpDeviceControlViewModel,
    private val requestParams: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
    ) {
        flow.collect(ChangeDeviceModeTransformCollector(collector, model, requestParams))
    }
}
