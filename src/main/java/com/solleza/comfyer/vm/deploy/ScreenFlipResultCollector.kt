/*
 * Terminal collector for the screen-flip flow, storing each emitted response in
 * changeScreenFlipResult, where a later value replaces the earlier one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenFlipResultCollector(
    private val viewModel: BasicFunctionsViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeScreenFlipResult.value = value
    }
}
