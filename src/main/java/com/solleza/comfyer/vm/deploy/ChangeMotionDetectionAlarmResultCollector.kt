/*
 * Collects each response from the alarm-change flow into the view model's
 * changeMotionDetectionAlarmResult, so each new response replaces the previous one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class ChangeMotionDetectionAlarmResultCollector<T>(private val viewModel: DetectionAlarmViewModel) :
    FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(response: ResponseBean<Any>) {
        viewModel.changeMotionDetectionAlarmResult.value = response
    }
}
