/*
 * Collects the source Flow<Number> with a SetMuteTransformCollector. Each source value becomes one
 * setMute call, and its ResponseBean is re-emitted into the outer flow's collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetMuteTransform(
    private val flow: Flow<Number>,
    private val model: CameraPlaybackViewModel,
    private val isMute: Int
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Int>>) {
        flow.collect(
            SetMuteTransformCollector(
                collector = collector,
                model = model,
                isMute = isMute
            )
        )
    }
}
