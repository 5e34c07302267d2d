/*
 * Handles a ResponseBean<Any> flow error by doing nothing, so no value reaches the collector and
 * no state changes.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * No-op error handler.
 */
internal class IgnoreOfflineReminderError : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {}
}
