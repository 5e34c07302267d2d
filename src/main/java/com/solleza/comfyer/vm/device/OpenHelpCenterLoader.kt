/*
 * Suspends for the configured loading animation time before emitting a single 0, so downstream
 * work starts only after that wait.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Emits 0 after [AppConfig.LOADING_ANIMATION_TIME]. */
internal suspend fun FlowCollector<Int>.emitAfterLoadingAnimation() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
