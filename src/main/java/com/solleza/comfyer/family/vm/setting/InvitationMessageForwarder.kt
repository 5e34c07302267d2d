/*
 * Turns each upstream value into one SDK invitation-message request for homeId and forwards the
 * response to the wrapped collector.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class InvitationMessageForwarder(
    private val collector: FlowCollector<ResponseBean<InviteMessageBean>>,
    private val homeId: Long,
) : FlowCollector<Any> {
    /**
     * A value that is not a Number throws ClassCastException here; the request itself uses only
     * homeId.
     */
    override suspend fun emit(value: Any) {
        (value as Number).toInt()
        val result = suspendCancellableCoroutine<ResponseBean<InviteMessageBean>> { cont ->
            val callback = InvitationMessageCallback(cont)
            ThingHomeSdk.getMemberInstance().getInvitationMessage(homeId, callback)
        }
        // This emit runs only after the SDK callback has resumed cont with a response.
        collector.emit(result)
    }
}
