/*
 * Collecting through invoke publishes the fixed mode once for each element of flow and forwards
 * every reply into the given collector; an empty flow sends nothing.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LullabyModeTransform(
    private val flow: Flow<Any>,
    private val model: DeviceLivePanelViewModel,
    private val mode:Int
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow
            .collect(LullabyModeCollector(collector, model,mode))
    }
}
