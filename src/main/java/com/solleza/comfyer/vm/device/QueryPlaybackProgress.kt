/*
 * Flow producer for playback queries: after the loading animation delay it emits one 0 and
 * completes, acting purely as a start signal.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.comfyer.common.AppConfig.LOADING_ANIMATION_TIME
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


internal suspend fun FlowCollector<Int>.queryPlaybackProgress() {

    // If the collecting coroutine is cancelled during this delay, the flow ends without emitting.
    delay(AppConfig.LOADING_ANIMATION_TIME)

    // A single emission yields a single downstream query per collection.
    emit(0)
}
