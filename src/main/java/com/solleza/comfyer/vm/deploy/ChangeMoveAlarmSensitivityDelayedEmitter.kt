/*
 * Waits AppConfig.LOADING_ANIMATION_TIME and then emits a single 0, giving a one-value source
 * whose value only serves as a trigger.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class ChangeMoveAlarmSensitivityDelayedEmitter {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
