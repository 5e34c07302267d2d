/*
 * Waits for the loading-dismiss animation time from AppConfig, then emits a single 0 and
 * completes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceOffOnFlow {
    suspend operator fun invoke(
        collector: FlowCollector<Int>,
    ) {
        delay(AppConfig.w2_LOADING_DISS_ANIMATION_TIME)
        collector.emit(0)
    }
}
