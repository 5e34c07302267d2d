/*
 * Collects the Int flow through AutoSetupMuteTransformCollector, sending each camera response to
 * the given collector, and suspends until that flow completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun transformAutoSetupMute(
    flow: Flow<Int>,
    collector: FlowCollector<ResponseBean<Int>>,
    viewModel: DeviceLivePanelViewModel
) {
    flow.collect(AutoSetupMuteTransformCollector(collector, viewModel))
}
