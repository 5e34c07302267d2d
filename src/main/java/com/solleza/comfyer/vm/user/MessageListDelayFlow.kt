/*
 * Flow block that emits a single 0 as a trigger. It first waits AppConfig.LOADING_ANIMATION_TIME,
 * but only when showLoading is true.
 */
package com.solleza.comfyer.vm.user

import com.solleza.comfyer.common.AppConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class MessageListDelayFlow(private val showLoading: Boolean) : suspend (FlowCollector<Int>) -> Unit{
    override suspend fun invoke(collector: FlowCollector<Int>) {
        if (showLoading)
            delay(AppConfig.LOADING_ANIMATION_TIME)
        collector.emit(0)
    }
}
