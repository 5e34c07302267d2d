/*
 * Waits the configured loading-animation time, then emits 0 as a single trigger value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitLoading() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
