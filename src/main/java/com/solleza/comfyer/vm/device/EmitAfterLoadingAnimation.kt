/*
 * Emits a single 0 after the loading animation time, as a one-shot trigger.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.emitAfterLoadingAnimation() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
