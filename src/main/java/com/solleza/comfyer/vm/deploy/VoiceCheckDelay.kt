/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits a single 0, so downstream work starts only
 * after that delay.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * VoiceCheck 延迟处理
 */
internal class VoiceCheckDelay {
    suspend fun run(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
