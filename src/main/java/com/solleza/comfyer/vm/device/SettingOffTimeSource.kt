/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits 0 once, delaying downstream stages by that
 * pause.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.settingOffTimeSource() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
