/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits a single 0, so a collector gets one item only
 * after that pause.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PlayLullabyModeDelayFlow : suspend (FlowCollector<Int>) -> Unit {
    override suspend fun invoke(c: FlowCollector<Int>) {
        var leftJobTime = AppConfig.LOADING_ANIMATION_TIME
        delay(leftJobTime)
        c.emit(0)
    }
}
