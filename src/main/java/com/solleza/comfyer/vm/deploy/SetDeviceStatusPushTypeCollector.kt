/*
 * Turns each upstream value into one SDK call that sets the push switch for the stored type,
 * suspending until the callback resumes it and then forwarding its ResponseBean downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetDeviceStatusPushTypeCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val type: PushType,
    private val isOpen: Boolean
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        // The upstream value itself is never used after this cast.
        value as ResponseBean<Boolean>
        suspendCancellableCoroutine<ResponseBean<Boolean>> {
            ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, PushStatusByTypeCallback(it))
        }.also {
            collector.emit(it)
        }
    }
}
