/*
 * Suspends for the configured loading-animation time, then emits one Unit to the collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitAfterLoadingAnimation() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(Unit)
}
