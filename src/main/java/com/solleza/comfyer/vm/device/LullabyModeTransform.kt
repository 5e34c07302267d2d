/*
 * Turns an upstream flow into lullaby-mode responses: each upstream item starts one device publish
 * of the given mode, and each reply goes to the collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun DeviceLivePanelViewModel.transformLullabyMode(
    upstream: Flow<Any>,
    mode: Int,
    collector: FlowCollector<ResponseBean<Any>>
) {
    // collect suspends until upstream completes, and items are handled one at a time, in order.
    upstream.collect(LullabyModeTransformCollector(collector, this, mode))
}
