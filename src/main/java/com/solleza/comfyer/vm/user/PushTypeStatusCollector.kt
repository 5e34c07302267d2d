/*
 * For each upstream bean, ignores its content and asks the SDK to switch push on or off for one
 * PushType. It then emits the SDK's result in its place.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class PushTypeStatusCollector<T> constructor(private val collector: FlowCollector<ResponseBean<Boolean>>, private val type: PushType, private val isOpen: Boolean) : FlowCollector<ResponseBean<Boolean>> {
    override suspend fun emit(bean: ResponseBean<Boolean>) {
        // Downstream emission waits until SetPushStatusByTypeCallback resumes the continuation. So
        // SDK calls run one at a time, in upstream order.
        collector.emit(suspendCancellableCoroutine<ResponseBean<Boolean>> {
            ThingHomeSdk.getPushInstance().setPushStatusByType(type, isOpen, SetPushStatusByTypeCallback(it))
        })
    }
}
