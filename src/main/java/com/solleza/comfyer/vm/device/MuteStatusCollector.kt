/*
 * Stores each emitted mute flag in the view model's getMuteStatusResult.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector

internal class MuteStatusCollector(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.getMuteStatusResult.value = value
    }

}
