/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits one Unit, so collectors downstream start only
 * after that pause.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class RecordTimeSliceDelay {
    suspend operator fun invoke(collector: FlowCollector<Unit>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(Unit)
    }
}
