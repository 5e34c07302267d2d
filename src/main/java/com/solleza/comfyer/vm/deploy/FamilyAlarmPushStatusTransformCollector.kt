/*
 * Turns each upstream value into one family push status query and emits the answer to the wrapped
 * collector. The query waits in suspendCancellableCoroutine until the callback from
 * PushStatusCallback6 resumes it. It is dropped if the collecting coroutine is cancelled.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Adapts each upstream value into a suspended family push status query; emits run one at a time.
 */
class FamilyAlarmPushStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any?>>,
    private val model: MsgNotificationSettingViewModel,
) : FlowCollector<Any?>{
    /**
     * Upstream values must be null or a ResponseBean: the cast checks the class and throws
     * ClassCastException for anything else.
     */
    override suspend fun emit(value: Any?) {
        // The cast value is never read, so upstream content does not affect the query.
        val bean = value as ResponseBean<Any?>?
        //同事件通知-家庭
        val emit = suspendCancellableCoroutine<ResponseBean<Any?>> { cont->
            ThingHomeSdk.getPushInstance().getPushStatusByType(
                PushType.PUSH_FAMILY,
                PushStatusCallback6(cont, model)
            )
        }
        // Emitted only after the callback resumes the continuation, so a callback that never
        // resumes stalls the flow.
        collector.emit(emit)
    }
}
