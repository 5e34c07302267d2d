/*
 * Emits a single 0 after the loading-animation delay, which gives the rename flow its one trigger
 * value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** 等待加载动画时长后发射一个触发值。 */
internal suspend fun FlowCollector<Int>.emitAfterLoadingDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME.toLong())
    emit(0)
}
