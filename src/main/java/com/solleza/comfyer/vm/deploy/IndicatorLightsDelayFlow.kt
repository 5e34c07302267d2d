/*
 * Waits for the loading animation time and then emits a single 0, so downstream work starts only
 * after that delay.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class IndicatorLightsDelayFlow {
    suspend fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
