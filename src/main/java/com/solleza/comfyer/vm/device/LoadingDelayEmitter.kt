/*
 * Suspends for AppConfig.LOADING_ANIMATION_TIME, then emits a single 0 to the given collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class LoadingDelayEmitter {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
