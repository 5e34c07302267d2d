/*
 * Waits AppConfig.LOADING_ANIMATION_TIME, then emits the single value 0 to the collector it
 * extends.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.deleteMessageWithTypeDelay() {
    //给加载框留出时间，再发请求
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
