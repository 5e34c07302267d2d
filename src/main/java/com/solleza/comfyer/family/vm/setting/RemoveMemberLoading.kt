/*
 * Because delay suspends, a collector of this flow gets its single value only after
 * Config.LOADING_ANIMATION_TIME.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 等待Loading动画时长后发出0。
 */
internal suspend inline fun FlowCollector<Int>.emitAfterLoadingDelay() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
