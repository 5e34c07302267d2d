package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits out the loading animation before emitting, so a result never arrives while the animation
 * is still showing.
 */
internal suspend fun FlowCollector<Int>.emitAfterLoadingAnimation() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
