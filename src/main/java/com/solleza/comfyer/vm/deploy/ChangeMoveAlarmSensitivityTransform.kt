/*
 * Turns a flow of numbers into sensitivity-change responses. Invoking it collects the source flow
 * with a collector that publishes the option once for each number and forwards each response.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动告警敏感度转换Transform
 */
internal class ChangeMoveAlarmSensitivityTransform(
    private val flow: Flow<Number>,
    private val viewModel: DetectionAlarmViewModel,
    private val option: String
) {
    
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Suspends until the source flow completes, so the caller resumes only after every publish
        // has finished.
        flow.collect(ChangeMoveAlarmSensitivityTransformCollector(viewModel, option, collector))
    }
}
