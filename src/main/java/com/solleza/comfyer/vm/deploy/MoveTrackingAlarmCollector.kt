/*
 * Terminal collector that writes each ResponseBean it receives into changeMoveTrackingAlarmResult
 * on the view model, overwriting the previous value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * MoveTrackingAlarm 收集器
 */
internal class MoveTrackingAlarmCollector(
    private val viewModel: DetectionAlarmViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeMoveTrackingAlarmResult.value = value
    }
}
