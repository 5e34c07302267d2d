package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** Waits for the loading animation to play, then emits 0. */
internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    // Holds the emission back for the length of the loading animation, so collectors always see
    // the 0 after that delay.
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
