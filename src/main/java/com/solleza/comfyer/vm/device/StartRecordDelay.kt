/*
 * Waits for LOADING_ANIMATION_TIME, then emits a single 0 so the collector continues after the
 * delay.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

//延迟等待一会儿执行动画
internal suspend fun FlowCollector<Int>.startRecordDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
