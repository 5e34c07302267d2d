/*
 * Waits for the loading animation time, then emits one Unit; if the coroutine is cancelled during
 * the delay, nothing is emitted.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 等待加载动画时长后发出信号
 */
internal class RecordTimeSliceDelay {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(Unit)
    }
}
