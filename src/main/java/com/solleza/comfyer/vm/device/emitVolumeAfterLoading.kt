/*
 * Emits a single 0 as the trigger, first waiting for the loading animation time if a loading
 * dialog is shown.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Int>.emitVolumeAfterLoading(isShowLoading: Boolean) {
    if (isShowLoading) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
    }
    emit(0)
}
