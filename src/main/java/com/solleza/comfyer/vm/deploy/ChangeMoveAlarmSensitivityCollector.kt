/*
 * Stores each response from the motion-sensitivity change flow in the view model's
 * changeMoveAlarmSensitivityResult, so the latest result replaces any earlier one.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 变更移动告警敏感度流收集器
 */
internal class ChangeMoveAlarmSensitivityCollector(
    private val viewModel: DetectionAlarmViewModel
) : FlowCollector<ResponseBean<Any>> {
    
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeMoveAlarmSensitivityResult.value = value
    }
}
