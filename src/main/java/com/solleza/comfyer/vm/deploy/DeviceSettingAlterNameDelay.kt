/*
 * Suspends for AppConfig.LOADING_ANIMATION_TIME, then emits a single 0; cancellation during the
 * delay means nothing is emitted.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class DeviceSettingAlterNameDelay {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME
        )
        collector.emit(0)
    }
}
