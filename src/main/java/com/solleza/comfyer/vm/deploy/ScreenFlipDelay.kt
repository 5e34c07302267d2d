/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits a single 0 as a start signal, so downstream
 * work begins only after that delay.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenFlipDelay : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
