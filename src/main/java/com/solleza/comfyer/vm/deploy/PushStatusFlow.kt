/*
 * Runs the push status chain by collecting the given flow through a PushStatusCollector, which
 * relays each SDK response to collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun pPushStatus(
    flow: Flow<Int>,
    collector: FlowCollector<ResponseBean<Boolean>>,
    isOn: Boolean,
    model: SystemNotificationViewModel
) {
    flow.collect(PushStatusCollector(collector, isOn, model))
}
