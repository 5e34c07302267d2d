/*
 * Waits the configured loading animation time, then emits 0 to the collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.emitDelayedLogout() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
