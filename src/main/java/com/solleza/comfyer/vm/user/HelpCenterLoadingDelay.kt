/*
 * Waits LOADING_ANIMATION_TIME, then emits a single 0, so downstream work starts only after the
 * loading animation time.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class HelpCenterLoadingDelay {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
