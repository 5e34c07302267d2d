package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits for the loading animation before starting the query.
 */
private suspend fun FlowCollector<Int>.queryRecordTimeSliceByDayDelay() {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    // Emits 0 only after the delay, so downstream work starts once the loading animation time has
    // passed.
    emit(0)
}
