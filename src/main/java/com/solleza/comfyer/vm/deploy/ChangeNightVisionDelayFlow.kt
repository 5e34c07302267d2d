/*
 * Source of the night-vision flow: waits LOADING_ANIMATION_TIME, then emits a single 0, which
 * starts the device publish downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 *  修改夜视状态
 */
internal suspend fun FlowCollector<Int>.changeNightVisionDelayFlow() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
