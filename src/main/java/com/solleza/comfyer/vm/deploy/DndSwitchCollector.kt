/*
 * Last step of the switch flow: each result replaces the view model's changeTimeDndSwitchResult
 * value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class DndSwitchCollector(
    private val model: DndListViewModel
) : FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(value: ResponseBean<Boolean>) {
        model.changeTimeDndSwitchResult.value = value
    }
}
