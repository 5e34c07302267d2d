/*
 * Waits the configured loading animation time, then emits the given position once, so consumers
 * react only afterwards.
 */
package com.solleza.comfyer.vm.product

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AlterPumpDelay(private val position: Int) {
    suspend fun run(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(position)
    }
}
