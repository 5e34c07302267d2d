/*
 * Suspends for Config.LOADING_ANIMATION_TIME, then emits a single Unit to the collector.
 */
package com.solleza.comfyer.file.vm

import com.solleza.hw.core.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 在动画完成后发射回调
 */
internal suspend fun FlowCollector<Unit>.emitAfterLoadingAnimation() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(Unit)
}
