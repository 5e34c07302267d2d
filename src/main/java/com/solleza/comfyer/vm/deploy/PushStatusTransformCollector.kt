/*
 * Turns each upstream Int into one push status query for the given type: emit suspends until the
 * SDK calls back, then forwards the response to the wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val type: PushType
) :
    FlowCollector<Int> {
    // 上游的值只作为触发信号，不参与查询
    override suspend fun emit(value: Int) {
        // The suspension is cancellable, so cancelling the collecting coroutine ends the wait with
        // a CancellationException.
        val result = suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
            ThingHomeSdk.getPushInstance().getPushStatusByType(type, PushStatusByTypeCallback(continuation))
        }
        collector.emit(result)
    }
}
