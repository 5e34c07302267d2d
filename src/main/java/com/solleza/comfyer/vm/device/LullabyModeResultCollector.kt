/*
 * Flow collector that writes each emitted lullaby-mode response into the view model's
 * changePlayLullabyModeResult holder.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class LullabyModeResultCollector(
    private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        // Sets value directly rather than posting it, unlike the dismiss helper.
        viewModel.changePlayLullabyModeResult.value = value
    }
}
