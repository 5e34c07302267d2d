/*
 * Wraps an upstream flow so that each value it emits triggers a motion_tracking publish with isOn,
 * and every publish result goes on to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * MoveTrackingAlarm Flow 转换
 */
internal class MoveTrackingAlarmTransform(
    private val flow: Flow<Any?>,
    private val viewModel: DetectionAlarmViewModel,
    private val isOn: Boolean
) {
    suspend fun collectInto(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(MoveTrackingAlarmTransformCollector(collector, viewModel, isOn))
    }
}
