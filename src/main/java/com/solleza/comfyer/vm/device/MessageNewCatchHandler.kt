/*
 * Declares a private catch hook for the new-message flow on the live panel view model; its body is
 * empty, so nothing is emitted.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.MessageHasNew

import kotlinx.coroutines.flow.FlowCollector

private suspend fun DeviceLivePanelViewModel.onMessageNewCatch(
    collector: FlowCollector<ResponseBean<MessageHasNew>>,
    e: Throwable
) {
}
