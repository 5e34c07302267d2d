/*
 * Private completion hook for the new-message flow; its empty body changes neither the collector
 * nor view model state.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.bean.MessageHasNew

import kotlinx.coroutines.flow.FlowCollector

private suspend fun DeviceLivePanelViewModel.onMessageNewCompletion(
    collector: FlowCollector<ResponseBean<MessageHasNew>>
){}
