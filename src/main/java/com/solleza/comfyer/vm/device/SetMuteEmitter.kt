/*
 * Emits one 0 to the given collector, first suspending for the loading animation time when
 * loadFlag is true.
 */
package com.solleza.comfyer.vm.device

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class SetMuteEmitter(private val loadFlag: Boolean) {
	suspend fun emitTo(collector: FlowCollector<Int>) {
		if (loadFlag) {
			delay(AppConfig.LOADING_ANIMATION_TIME)
		}
		collector.emit(0)
	}
}
