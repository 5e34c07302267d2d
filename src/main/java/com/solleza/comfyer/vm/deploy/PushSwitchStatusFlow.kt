/*
 * Wraps an upstream flow. Invoking it collects that flow through PushSwitchStatusCollector, which
 * emits one switch-status result per upstream value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushSwitchStatusFlow constructor(
    private val flow: Flow<Any?>,
    private val model: SystemNotificationViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(PushSwitchStatusCollector(collector, model))
    }
}
