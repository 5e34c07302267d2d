/*
 * Wraps an upstream flow; invoking it collects that flow with
 * ChangeMotionDetectionAlarmTransformCollector, which turns each upstream value into a
 * motion_switch publish using isOn and forwards each result to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private data class ChangeMotionDetectionAlarmTransform(
    private val flow: Flow<*>,
    private val viewModel: DetectionAlarmViewModel, private val isOn: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(ChangeMotionDetectionAlarmTransformCollector(collector, viewModel, isOn))
    }
}
