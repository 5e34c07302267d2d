/*
 * Emits a single 0 after waiting the configured loading-animation time, so the animation shows
 * first.
 */
package com.solleza.comfyer.family.vm.home

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 展示 loading 动画
 */
internal fun homeListLoadingFlow(): Flow<Int> = flow {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
