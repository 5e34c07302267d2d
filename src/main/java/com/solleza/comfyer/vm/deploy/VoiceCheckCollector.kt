/*
 * Terminal collector that stores each voice-check ResponseBean in the view model's
 * changeVoiceCheckResult, replacing any earlier value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * VoiceCheck 收集器
 */
internal class VoiceCheckCollector(
    private val viewModel: DetectionAlarmViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.changeVoiceCheckResult.value = value
    }
}
