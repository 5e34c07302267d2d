package com.solleza.comfyer.family.vm.room

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Waits for the loading animation, then emits a single value that triggers the room load.
suspend fun FlowCollector<Int>.emitLoadingDelay() {
    // Holds back the request for Config.LOADING_ANIMATION_TIME before emitting.
    delay(Config.LOADING_ANIMATION_TIME)
    // The emitted value is ignored downstream; only the emission itself matters.
    emit(0)
}
