/*
 * Turns the SDK's callback-based cancel call into a flow step: emit suspends until the SDK
 * callback resumes it, then passes the response downstream.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserMemberBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

// transform 步骤：每收到一个值就调用一次取消邀请码接口，并把结果交给下游
class CancelInvitationCollector<T>(
    private val downstream: FlowCollector<ResponseBean<String>>,
    private val userMemberBean: UserMemberBean
) : FlowCollector<T> {
    /**
     * The incoming value is never read, so each value the source emits starts a separate cancel
     * call.
     */
    override suspend fun emit(value: T) {
        val bean = suspendCancellableCoroutine<ResponseBean<String>> { c ->
            ThingHomeSdk.getMemberInstance()
                .cancelMemberInvitationCode(
                    userMemberBean.invitationId,
                    CancelMemberInvitationCodeCallback(c)
                )
        }
        // If the callback resumes with an exception, this line is skipped and the exception leaves
        // emit and reaches the upstream collect.
        downstream.emit(bean)
    }
}
