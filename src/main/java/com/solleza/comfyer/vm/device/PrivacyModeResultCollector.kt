/*
 * Flow collector that stores each privacy-mode response in changePrivacyModeResult, the same
 * holder that the error helper writes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class PrivacyModeResultCollector(
    private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changePrivacyModeResult.value = value
    }
}
