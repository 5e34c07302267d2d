/*
 * Emits a single 0 and completes. When showLoading is true, it first waits
 * AppConfig.LOADING_ANIMATION_TIME.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class MotionDaysLoadingFlow(private val showLoading: Boolean) {
    @Throws(Exception::class)
    suspend fun collect(collector: FlowCollector<Int>) {
        if (showLoading) {
            delay(AppConfig.LOADING_ANIMATION_TIME)
        }

        // The value carries no meaning, because MotionDaysCollector ignores it.
        collector.emit(0)
    }
}
