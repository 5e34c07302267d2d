package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/** First stage: waits for the loading animation, then emits 0. */
internal class HelpCenterLoadingFlow {
    suspend fun invoke(collector: FlowCollector<Int>) {
        // Emission waits the full animation time even when nothing else is pending.
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
