/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits 0 once, as a delayed progress value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.emitLullabyProgress() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
