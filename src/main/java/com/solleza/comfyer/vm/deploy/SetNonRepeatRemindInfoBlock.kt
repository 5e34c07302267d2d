package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Waits for the loading animation time, then emits 0. */
internal suspend fun FlowCollector<Int>.emitAfterLoadingAnimation() {
    // Holds the result back so the loading animation can finish first.
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
