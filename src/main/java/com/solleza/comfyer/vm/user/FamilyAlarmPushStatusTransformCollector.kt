/*
 * For each upstream value, asks ThingHomeSdk's push instance for the PUSH_FAMILY status and
 * suspends until FamilyAlarmMsgCallback resumes the continuation with a ResponseBean, which is
 * then emitted. Within one collection queries never overlap, because the next emit cannot start
 * before this one returns.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Collector that replaces every upstream value with the result of a family push status query; the
 * value itself is never read.
 */
class FamilyAlarmPushStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: AppMsgNotificationViewModel
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each upstream value triggers a family push status query whose result is emitted downstream
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            val pushType: PushType = PushType.PUSH_FAMILY
            val callback = FamilyAlarmMsgCallback(
                continuation,
                viewModel
            )
            // If the callback never resumes the continuation, this emit stays suspended until the
            // collecting coroutine is cancelled.
            ThingHomeSdk.getPushInstance().getPushStatusByType(pushType, callback)
        }
        // Emitted only after the query completes, so downstream never sees a value without its
        // status.
        collector.emit(bean)
    }

}
