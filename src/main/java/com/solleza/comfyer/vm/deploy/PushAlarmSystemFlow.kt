/*
 * Wraps an upstream flow. Invoking it collects that flow through PushAlarmSystemCollector, which
 * emits one SDK result per upstream value, in order.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PushAlarmSystemFlow constructor(
    private val flow: Flow<Any?>,
    private val model: SystemNotificationViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(PushAlarmSystemCollector(collector, model))
    }
}
