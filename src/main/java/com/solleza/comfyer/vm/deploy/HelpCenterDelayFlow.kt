/*
 * Waits AppConfig.LOADING_ANIMATION_TIME milliseconds, then emits a single 0 to the collector and
 * returns.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class HelpCenterDelayFlow {
    suspend operator fun invoke(collector: FlowCollector<Int>) {
        delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }

}
