/*
 * Each Int the given flow emits publishes volume once, and the device's reply is emitted to this
 * collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<ResponseBean<Any>>.collectVolume(
    flow: Flow<Int>,
    viewModel: DeviceLivePanelViewModel,
    volume: Int
) {
    flow.collect(VolumePublisher(this, viewModel, volume))
}
