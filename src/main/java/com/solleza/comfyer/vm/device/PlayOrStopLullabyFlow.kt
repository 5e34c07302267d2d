/*
 * Starts the lullaby pipeline: waits the loading animation time, then emits a single 0 as a
 * trigger.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * 播放或停止哄睡
 */
class PlayOrStopLullabyFlow {

    suspend operator fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
