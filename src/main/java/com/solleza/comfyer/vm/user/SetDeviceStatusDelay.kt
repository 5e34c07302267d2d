/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits a single 0 so the collector continues.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    this.emit(0)
}
