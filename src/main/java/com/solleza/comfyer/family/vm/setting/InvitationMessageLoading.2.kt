/*
 * Emits 0 once after waiting Config.LOADING_ANIMATION_TIME, giving a collector a delayed signal.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 等待loading动画时长后发射0
 */
private class InvitationMessageLoading {
    suspend fun FlowCollector<Int>.invoke() {
        delay(Config.LOADING_ANIMATION_TIME)
        emit(0)
    }
}
