package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Emits a single value once the loading animation has had time to play.
internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    // The delay is Config.LOADING_ANIMATION_TIME milliseconds, so the loading animation shows
    // first.
    delay(Config.LOADING_ANIMATION_TIME)
    // The emitted 0 carries no meaning; only when it arrives matters.
    emit(0)
}
