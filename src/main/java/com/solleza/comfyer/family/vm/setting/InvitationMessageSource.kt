/*
 * Emits exactly one trigger value, after a delay.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// 先等待加载动画时长，再发出一个值触发后续请求
internal suspend fun FlowCollector<Int>.invitationMessageSource() {
    // If collection is cancelled during the wait, nothing is emitted.
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
