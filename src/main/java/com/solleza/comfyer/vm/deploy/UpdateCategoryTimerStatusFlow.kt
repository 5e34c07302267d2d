/*
 * Source for updateCategoryTimerStatus: it waits AppConfig.LOADING_ANIMATION_TIME, then emits a
 * single 0 and completes.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * updateCategoryTimerStatus 的 flow 入口
 */
internal suspend fun FlowCollector<Int>.updateCategoryTimerStatusFlow() {
    // 等待加载动画时长后再发射
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
