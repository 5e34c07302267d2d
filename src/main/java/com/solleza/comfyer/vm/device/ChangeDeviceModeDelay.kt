/*
 * Waits the loading-dismiss animation time, then emits one 0, the same timing as the heat delay.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitChangeDeviceModeDelay() {
    delay(AppConfig.W2_LOADING_DISS_ANIMATION_TIME)
    emit(0)
}
