/*
 * Emits 0 as the flow's first value, after waiting the configured loading animation time when
 * showLoading is set.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitMessageListStart(showLoading: Boolean) {
    if (showLoading) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
    }

    emit(0)
}
