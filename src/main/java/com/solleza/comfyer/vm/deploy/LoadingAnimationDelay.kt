/*
 * Suspends for AppConfig.LOADING_ANIMATION_TIME and then emits 0 as a trigger; no later step reads
 * the value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 加载动画延迟
 *
 * [emitAfterDelay] 等待加载动画时长后发射 0
 */
internal class LoadingAnimationDelay {
    suspend fun FlowCollector<Int>.emitAfterDelay() {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        emit(0)
    }
}
