/*
 * Stores each ResponseBean the flow emits into the view model's changeIghtisionModeResult,
 * replacing whatever value it held.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeIghtisionModeCollector constructor(private val model: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.changeIghtisionModeResult.value = value
    }

}
