/*
 * Receives mute results from the flow and stores each one in the view model's
 * manualSetupMuteResult, replacing the previous value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Collector that updates manualSetupMuteResult from ResponseBean<Int>. */
internal class ManualSetupMuteCollector(
    private val viewModel: DeviceLivePanelViewModel,
) : FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) {
        viewModel.manualSetupMuteResult.value = value
    }
}
