/*
 * Waits Config.LOADING_ANIMATION_TIME and then emits a single 0, which delHomeByHomeID uses only
 * as the trigger to start the deletion.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Int>.emitDelHomeProgress() {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
