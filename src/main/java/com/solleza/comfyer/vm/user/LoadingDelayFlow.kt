/*
 * Suspends for the configured loading-animation time, then emits a single Unit to the collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Unit>.emitAfterLoadingDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(Unit)
}
