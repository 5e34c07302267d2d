/*
 * Body of the Main-dispatcher flow in PlayLullabyJob: it collects the source flow through a
 * PlayLullabyTransformCollector that wraps this flow's collector, so each source item yields one
 * emitted device response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlayLullabyTransformFlow(
    private val source: Flow<Any?>,
    private val isNext: Boolean,
    private val viewModel: DeviceLivePanelViewModel
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(c: FlowCollector<ResponseBean<Any>>) {
        source.collect(PlayLullabyTransformCollector(c, isNext, viewModel))
    }
}
