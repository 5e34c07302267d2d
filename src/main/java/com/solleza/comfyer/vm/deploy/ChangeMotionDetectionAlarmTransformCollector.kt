/*
 * For each upstream value, suspends while the app service publishes the motion_switch data point
 * with isOn, then passes the resulting response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ChangeMotionDetectionAlarmTransformCollector<T>(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: DetectionAlarmViewModel, private val isOn: Boolean
) :
    FlowCollector<T> {

    override suspend fun emit(time: T) {
        // the upstream value is only required to be a number
        (time as Number).toInt()
        val response = suspendCancellableCoroutine<ResponseBean<Any>> {
            // mAppService must be set before collection starts, or !! throws; the callback resumes
            // or fails this suspended coroutine.
            viewModel.mAppService!!.publishDps(
                "motion_switch",
                isOn,
                ChangeMoveAlarmSensitivityCallback(it)
            )
        }
        // Reached only after a successful callback; an error is thrown from
        // suspendCancellableCoroutine instead, so nothing is emitted.
        collector.emit(response)
    }
}
