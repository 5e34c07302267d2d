/*
 * Stores each help center URL result from the flow in the view model's openHelpCenterResult, so
 * the latest emission wins.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Collector that updates openHelpCenterResult from ResponseBean<String>. */
internal class OpenHelpCenterCollector(
    private val viewModel: DeviceLivePanelViewModel,
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        viewModel.openHelpCenterResult.value = value
    }
}
