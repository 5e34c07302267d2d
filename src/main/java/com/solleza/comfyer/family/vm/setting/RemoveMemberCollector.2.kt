/*
 * Turns each upstream value into one removal of memberId through the SDK, and forwards the SDK's
 * response to the wrapped collector.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoveMemberCollector<T>(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val memberId: Long
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Suspends until RemoveMemberCallback resumes it, so each removal finishes before the next
        // upstream value is handled.
        val remove = suspendCancellableCoroutine<ResponseBean<Any>> {
            ThingHomeSdk.getMemberInstance()
                .removeMember(memberId, RemoveMemberCallback(it))
        }
        collector.emit(remove)
    }
}
