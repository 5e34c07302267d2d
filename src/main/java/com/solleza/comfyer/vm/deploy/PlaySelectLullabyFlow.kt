/*
 * Cold flow that waits AppConfig.LOADING_ANIMATION_TIME, then emits a single 0 and completes.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow

internal fun playSelectLullabyFlow() = flow {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
