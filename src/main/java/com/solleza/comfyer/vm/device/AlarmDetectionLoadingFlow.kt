/*
 * Emits a single 0 to the caller's collector, first suspending for the loading-animation time when
 * showLoading is true.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class AlarmDetectionLoadingFlow(
    private val showLoading: Boolean,
) {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        if (showLoading) {
            delay(AppConfig.LOADING_ANIMATION_TIME)
        }
        collector.emit(0)
    }
}
