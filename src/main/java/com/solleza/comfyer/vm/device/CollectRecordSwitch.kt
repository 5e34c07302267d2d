/*
 * Turns each Flow event into a record-switch publish and forwards the response downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 消费录像开关 Flow，每次事件发布 DPS */
internal suspend fun DeviceLivePanelViewModel.collectRecordSwitch(
    flow: Flow<Int>,
    isOn: Boolean,
    collector: FlowCollector<ResponseBean<Any>>,
) {
    // The emitted Int is ignored, and each event republishes the same isOn; collect suspends until
    // that publish and emit finish.
    flow.collect {
        val response = publishRecordSwitch(isOn)
        collector.emit(response)
    }
}
