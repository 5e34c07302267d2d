/*
 * Feeds each clarity value from source through ClarityTransformCollector, so every value triggers
 * one setVideoClarity call whose result reaches this collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend inline fun FlowCollector<ResponseBean<Int>>.collectVideoClarity(
    source: Flow<Int>,
    viewModel: DeviceLivePanelViewModel,
) {
    source.collect(ClarityTransformCollector(this, viewModel))
}
