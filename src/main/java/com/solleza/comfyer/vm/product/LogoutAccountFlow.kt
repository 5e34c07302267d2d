/*
 * Emits a single 0 after waiting AppConfig.LOADING_ANIMATION_TIME.
 */
package com.solleza.comfyer.vm.product

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutAccountFlow {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        // Suspends first, so collectors receive nothing until the delay ends.
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
