package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits only after the loading animation time, so the animation is always shown in full.
 */
internal suspend fun FlowCollector<Int>.emitPushStatusAfterDelay() {
    // Let the loading animation run before emitting
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
