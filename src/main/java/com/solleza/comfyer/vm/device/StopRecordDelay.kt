/*
 * Waits one second, then emits 0 to the collector.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitStopRecordDelay() {
    delay(1000)
    emit(0)
}
