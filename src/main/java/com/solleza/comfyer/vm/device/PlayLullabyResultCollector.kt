/*
 * Final collector of the lullaby flow: it writes each response to changePlayLullabyResult, so
 * observers see the latest reply.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class PlayLullabyResultCollector(private val viewModel: DeviceLivePanelViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changePlayLullabyResult.value = value
    }
}
