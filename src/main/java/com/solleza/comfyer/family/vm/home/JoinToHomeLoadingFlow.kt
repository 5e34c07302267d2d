package com.solleza.comfyer.family.vm.home

import com.solleza.comfyer.family.common.Config
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits a single tick after the loading animation time, so the UI has time to
 * show loading state before the invitation call is issued.
 */
internal object JoinToHomeLoadingFlow {
    fun create(): Flow<Int> = flow {
        // The emitted value is ignored downstream; only the timing matters, so the SDK call never
        // starts before the delay ends.
        delay(Config.LOADING_ANIMATION_TIME)
        emit(0)
    }
}
