/*
 * Waits for the configured loading-animation time, then emits a single 0, so downstream steps
 * start only after that pause.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 等待 loading 动画时长后发出 0。
 */
internal class RemoveBindDeviceDelay(
    private val collector: FlowCollector<Int>,
) {
    suspend fun run() {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
