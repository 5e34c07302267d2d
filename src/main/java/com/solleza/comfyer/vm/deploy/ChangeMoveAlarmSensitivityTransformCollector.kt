/*
 * Publishes the stored option under the "motion_sensitivity" key once for each upstream number,
 * waits for the callback's result, and passes that result downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 变更移动告警敏感度转换流收集器
 */
internal class ChangeMoveAlarmSensitivityTransformCollector(
    private val viewModel: DetectionAlarmViewModel,
    private val option: String,
    private val collector: FlowCollector<ResponseBean<Any>>
) : FlowCollector<Number> {
    
    override suspend fun emit(value: Number) {
        value.toInt()
        // Suspends until the callback resumes the continuation. If mAppService is null, the !!
        // throws before anything is published. The number received only triggers the publish, and
        // option is always the value sent.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            viewModel.mAppService!!.publishDps(
                "motion_sensitivity",
                option,
                ChangeMoveAlarmSensitivityCallback(continuation)
            )
        }
        // Each publish finishes before the next number is taken, so results come out in upstream
        // order.
        collector.emit(result)
    }
}
