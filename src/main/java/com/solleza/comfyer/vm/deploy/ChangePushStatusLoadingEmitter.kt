package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logic for changePushStatus: wait for the loading animation, then emit.
 */
internal suspend fun FlowCollector<Int>.emitLoadingDelay() {
    // Holding back the emit lets the loading animation play at least this long even when the SDK
    // answers at once.
    val delayTime = AppConfig.LOADING_ANIMATION_TIME
    delay(delayTime)
    emit(0)
}
