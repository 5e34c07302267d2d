/*
 * A cold Flow that waits AppConfig.LOADING_ANIMATION_TIME on every collection, then emits a single
 * 0 and completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SetMuteFlow : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // The wait runs inside collect, so each new collector waits again.
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
