/*
 * For each upstream value, queries the alarm system push status through the SDK and emits the
 * response to the wrapped collector. The callback receives the continuation, so emit waits until
 * it is resumed.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 警报系统推送状态转发器
 * 对上游的每个值请求警报系统推送状态，并转发给下游收集器。
 */
internal class PushAlarmSystemStatusForwarder(
    private val collector: FlowCollector<ResponseBean<Any?>>,
    private val model: AppMsgNotificationViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The upstream value's content is ignored and only triggers one query. If the continuation
        // resumes with an exception, emit throws and nothing is forwarded.
        val result = suspendCancellableCoroutine<ResponseBean<Any?>> { continuation ->
            ThingHomeSdk.getPushInstance().getPushStatusByType(
                PushType.PUSH_ALARM_SYSTEM,
                PushAlarmSystemStatusCallback(
                    continuation,
                    model
                )
            )
        }
        collector.emit(result)
    }
}
