/*
 * Builds a flow body that waits AppConfig.LOADING_ANIMATION_TIME and then emits a single 0; if
 * cancelled during the wait, it emits nothing.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal inline fun pushStatusLoading(): suspend FlowCollector<Int>.() -> Unit = {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
