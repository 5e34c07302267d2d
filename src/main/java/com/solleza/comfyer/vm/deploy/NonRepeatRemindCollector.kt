/*
 * For each value it receives, this collector asks the push SDK to set the non-repeat reminder
 * duration for system alarm pushes. It suspends until SetRemindByTypeCallback resumes it, then
 * forwards that response to the wrapped downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class NonRepeatRemindCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val noRepeatRemindDuration: Int,
    private val model: SystemNotificationViewModel,
) : FlowCollector<ResponseBean<Boolean>> {

    /**
     * The incoming value is never read, so each upstream emission only triggers one SDK call with
     * the stored duration.
     */
    override suspend fun emit(value: ResponseBean<Boolean>) {
        val responseBean: ResponseBean<Boolean> =
            suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
                ThingHomeSdk.getPushInstance().setNonRepeatRemindByType(
                    PushType.PUSH_ALARM_SYSTEM, noRepeatRemindDuration,
                    SetRemindByTypeCallback(model, continuation)
                )
            }

        collector.emit(responseBean)
    }

}
