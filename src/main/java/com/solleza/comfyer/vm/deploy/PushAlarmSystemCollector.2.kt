/*
 * For each upstream value, checks that it is a ResponseBean, asks the SDK for the non-repeat
 * remind of the alarm-system push type, suspends until the callback resumes, and then passes the
 * result downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PushAlarmSystemCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val model: SystemNotificationViewModel,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The previous step's response is expected here but not otherwise used.
        value as ResponseBean<*>
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            ThingHomeSdk.getPushInstance().getNonRepeatRemindByType(
                PushType.PUSH_ALARM_SYSTEM,
                PushAlarmSystemCallback(model, cont),
            )
        }
        collector.emit(result)
    }
}
