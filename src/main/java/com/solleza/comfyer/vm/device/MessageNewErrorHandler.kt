/*
 * Turns any failure of the new-message flow into a status -1 response on the view model's
 * getMsgNewResult, ignoring both the collector and the exception.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.MessageHasNew

import kotlinx.coroutines.flow.FlowCollector

private suspend fun DeviceLivePanelViewModel.onMessageNewError(
    collector: FlowCollector<ResponseBean<MessageHasNew>>,
    e: Throwable
) {
    getMsgNewResult.value = ResponseBean<MessageHasNew?>().apply { status = -1 }
}
