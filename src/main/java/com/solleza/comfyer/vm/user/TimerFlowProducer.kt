/*
 * Counts down from AppConfig.VERIFY_CODE_MAX_TIME to 0, emitting one value each second.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import com.solleza.hw.core.utils.LogUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时
 * 1s回调一次
 */
internal class TimerFlowProducer {
    suspend operator fun invoke(flowCollector: FlowCollector<Int>) {
        LogUtils.e("flow=${Thread.currentThread().name}")
        for (i in AppConfig.VERIFY_CODE_MAX_TIME downTo 0) {
            flowCollector.emit(i)
            // With no delay after 0, the flow ends right after the last value, so a maximum of 60
            // gives 61 values over 60 seconds.
            if (i > 0) {
                delay(1000)
            }
        }
    }
}
