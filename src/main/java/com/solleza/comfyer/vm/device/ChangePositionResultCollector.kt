package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the result of a position change to the view model's live data.
 */
private class ChangePositionResultCollector(
    private val viewModel: PumpDeviceControlViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(result: ResponseBean<Any>) {
        // Setting value directly requires emission on the main thread, since LiveData rejects
        // off-main writes.
        viewModel.changeDevicePositionResult.value = result
    }
}
