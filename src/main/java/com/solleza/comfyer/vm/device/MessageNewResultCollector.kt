/*
 * Flow collector that writes each new-message response it receives straight into the view model's
 * getMsgNewResult, so the latest emission replaces any earlier value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.MessageHasNew

import kotlinx.coroutines.flow.FlowCollector

internal class MessageNewResultCollector(private val viewModel: DeviceLivePanelViewModel
) : FlowCollector<ResponseBean<MessageHasNew?>> {
    override suspend fun emit(value: ResponseBean<MessageHasNew?>) {
        viewModel.getMsgNewResult.value = value
    }

}
