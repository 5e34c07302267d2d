/*
 * For each Int it receives, this collector asks the SDK to turn system alarm push notifications on
 * or off according to isOn. It suspends until PushStatusCallback resumes the continuation, then
 * passes the resulting response downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushStatusCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val isOn: Boolean,
    private val model: SystemNotificationViewModel
) : FlowCollector<Int> {

    /**
     * The emitted Int is not used; it only triggers the request.
     */
    override suspend fun emit(value: Int) {
        val responseBean: ResponseBean<Boolean> =
            suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
                ThingHomeSdk.getPushInstance()
                    .setPushStatusByType(PushType.PUSH_ALARM_SYSTEM, isOn, PushStatusCallback(model, continuation))
            }

        collector.emit(responseBean)
    }

}
