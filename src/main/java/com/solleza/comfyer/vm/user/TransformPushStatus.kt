/*
 * Collects this trigger flow with PushStatusTransformCollector, so each emitted Int sends one
 * push-status request and forwards its result to collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun Flow<Int>.transformPushStatus(
    collector: FlowCollector<ResponseBean<Boolean>>,
    isOpen: Boolean
) {
    this.collect(PushStatusTransformCollector(collector, isOpen))
}
