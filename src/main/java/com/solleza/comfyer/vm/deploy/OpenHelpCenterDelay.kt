/*
 * Waits AppConfig.LOADING_ANIMATION_TIME and then emits one 0; if cancelled during the delay,
 * nothing is emitted.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
