/*
 * Waits the loading-dismiss animation time, then emits a single 0; ChangeDeviceHotPublisher
 * ignores the value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitChangeDeviceHotDelay() {
    delay(AppConfig.W2_LOADING_DISS_ANIMATION_TIME)
    emit(0)
}
