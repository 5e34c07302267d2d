/*
 * Waits the loading-animation delay, then emits 0, a trigger whose value
 * PushStatusTransformCollector ignores.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.emitPushStatusAfterDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
