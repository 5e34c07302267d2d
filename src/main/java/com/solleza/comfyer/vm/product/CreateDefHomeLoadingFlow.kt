/*
 * Flow body that waits Config.LOADING_ANIMATION_TIME, then emits one 0 to trigger home creation.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

val createDefHomeLoadingFlow: suspend FlowCollector<Int>.() -> Unit = {
    delay(Config.LOADING_ANIMATION_TIME)
    emit(0)
}
