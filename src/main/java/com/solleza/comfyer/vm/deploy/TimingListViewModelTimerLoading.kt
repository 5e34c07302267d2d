/*
 * Builds a cold flow that waits AppConfig.LOADING_ANIMATION_TIME, emits a single 0 and then
 * completes.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun timerLoadingFlow(): Flow<Int> = flow {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    emit(0)
}
