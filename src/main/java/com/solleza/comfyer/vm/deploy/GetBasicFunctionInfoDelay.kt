/*
 * Produces a one-element flow that only marks elapsed time; the 0 carries no data.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 等待加载动画时长后发射0
 */
class GetBasicFunctionInfoDelay {

    suspend operator fun FlowCollector<Int>.invoke() {
        // Suspends without blocking the thread and ends early on cancellation.
        delay(AppConfig.LOADING_ANIMATION_TIME)
        emit(0)
    }
}
