/*
 * Stores each ResponseBean the flow emits into the view model's changeLoopRecordResult, replacing
 * whatever value it held.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeLoopRecordCollector constructor(private val model: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(bean: ResponseBean<Any>) {
        model.changeLoopRecordResult.value = bean
    }

}
