/*
 * Reports a failed move-tracking change by setting the view model's result to a response with
 * status -1. The collector and the throwable are ignored.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动追踪告警: 失败处理
 */
internal class ChangeMoveTrackingAlarmFailureHandler(
    private val viewModel: DetectionAlarmViewModel
) {
    
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>, 
        e: Throwable
    ) {
        viewModel.changeMoveTrackingAlarmResult.value = ResponseBean<Any>().apply { status = -1 }
    }
}
