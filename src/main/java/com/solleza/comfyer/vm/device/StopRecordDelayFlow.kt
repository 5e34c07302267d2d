/*
 * Waits one second, then emits a single 0 whose value only serves as a trigger.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitStopRecordDelay() {
    delay(1000)
    emit(0)
}
