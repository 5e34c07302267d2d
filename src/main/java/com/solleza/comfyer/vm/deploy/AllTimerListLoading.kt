/*
 * Emits a single trigger value of 0, first waiting for the loading animation when showLoading is
 * true.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay(showLoading: Boolean) {
    if (showLoading) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
    }
    emit(0)
}
