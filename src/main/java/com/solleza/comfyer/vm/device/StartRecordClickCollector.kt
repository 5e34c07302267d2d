/*
 * Last stage of the record flow: each emitted bean is stored in startRecordClickResult for
 * observers.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class StartRecordClickCollector(private val model: DeviceLivePanelViewModel) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.startRecordClickResult.value = value
    }
}
