/*
 * Turns each upstream value into one motion_tracking publish through the view model's app service,
 * then waits for the callback before handing its ResponseBean downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * MoveTrackingAlarm 转换收集器
 */
internal class MoveTrackingAlarmTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: DetectionAlarmViewModel,
    private val isOn: Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // Suspends until MoveTrackingAlarmCallback resumes the continuation; if mAppService is
        // null, the !! throws before anything is published.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> {
            viewModel.mAppService!!.publishDps("motion_tracking", isOn, MoveTrackingAlarmCallback(it))
        }
        collector.emit(result)
    }
}
