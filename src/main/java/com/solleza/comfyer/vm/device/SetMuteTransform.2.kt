/*
 * Collects the integer source flow and, for each value, makes a set-mute call through
 * SetMuteTransformCollector, emitting every response to the given downstream collector in order.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetMuteTransform(
    private val sourceFlow: Flow<Int>,
    private val viewModel: MessageVideoViewModel,
    private val isMute: Int
) {
    suspend fun transform(collector: FlowCollector<ResponseBean<Int>>) {
        sourceFlow.collect(
            SetMuteTransformCollector(
                collector,
                viewModel,
                isMute
            )
        )
    }
}
