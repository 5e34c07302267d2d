package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits 0 once the loading animation time has passed.
 */
internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    // Holds back the result so the loading animation is shown for at least this long.
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
