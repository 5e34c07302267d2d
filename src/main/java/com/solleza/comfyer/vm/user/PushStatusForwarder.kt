/*
 * Each upstream Number triggers one general getPushStatus call, and the suspended call's
 * ResponseBean<String> is forwarded to the downstream collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 推送状态转发器
 * 对上游的每个值请求推送状态，并转发给下游收集器。
 */
internal class PushStatusForwarder(
    private val collector: FlowCollector<ResponseBean<String>>,
    private val model: AppMsgNotificationViewModel,
) : FlowCollector<Number> {
    override suspend fun emit(value: Number) {
        // The Number's value is unused. Emit suspends until the continuation handed to
        // DevicePushStatusCallback resumes, so upstream values are handled one at a time.
        val result = suspendCancellableCoroutine<ResponseBean<String>> { continuation ->
            ThingHomeSdk.getPushInstance().getPushStatus(
                DevicePushStatusCallback(
                    continuation,
                    model
                )
            )
        }
        collector.emit(result)
    }
}
