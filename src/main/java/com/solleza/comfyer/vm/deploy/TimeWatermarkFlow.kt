/*
 * Emits a single 0 after the loading-animation delay; later stages use the value only as a
 * trigger.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

private class TimeWatermarkFlow : suspend (FlowCollector<Int>) -> Unit{
  override suspend fun invoke(collector: FlowCollector<Int>) {
    delay(AppConfig.LOADING_ANIMATION_TIME)
    collector.emit(0)
  }

}
