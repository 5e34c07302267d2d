/*
 * Turns each Int from the source flow into one publish of the decibel switch state, sending each
 * response into the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChangeVoiceCheckTransform (
    private val source: Flow<Int>,
    private val model: DetectionAlarmViewModel,
    private val isOn: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>){
        // Items are handled one at a time, since each waits for its response before the next is
        // collected.
        source.collect(
            ChangeVoiceCheckCollector(
                collector,
                model,
                isOn
            )
        )
    }
}
