/*
 * Waits for the loading animation time, then emits a single 0 that starts the downstream chain.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.clearMotionAreaSwitchDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)   // 给dialog dismiss动画时间
    emit(0)
}
