package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitAfterLoadingAnimation() {
    // Waits for the loading animation before emitting 0 (unmuted).
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
