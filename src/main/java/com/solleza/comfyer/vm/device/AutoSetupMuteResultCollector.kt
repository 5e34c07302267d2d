/*
 * Writes every ResponseBean it receives into the view model's autoSetupMuteResult, so each new
 * value replaces the previous one.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class AutoSetupMuteResultCollector(
    private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) {
        viewModel.autoSetupMuteResult.value = value
    }
}
