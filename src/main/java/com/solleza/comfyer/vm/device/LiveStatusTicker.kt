/*
 * Counts seconds in model.time from 0, emitting 1, 2, 3 about a second apart until the collecting
 * coroutine is cancelled.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class LiveStatusTicker(
    private val model: CameraPlaybackViewModel
) {
    suspend fun run(collector: FlowCollector<Long>) {
        model.time = 0L
        while (true) {
            model.time += 1
            delay(1000L)
            collector.emit(model.time)
        }
    }
}
