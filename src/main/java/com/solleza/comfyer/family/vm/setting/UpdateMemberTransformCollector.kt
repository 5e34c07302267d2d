/*
 * Bridges the callback-based SDK member update into a flow. Each MemberWrapperBean is passed to
 * updateMember, and the coroutine waits until UpdateMemberCallback resumes it with a ResponseBean.
 * Items are handled one at a time, since each emit returns only after its SDK result arrives.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.bean.MemberWrapperBean

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class UpdateMemberTransformCollector(
        private val collector: FlowCollector<ResponseBean<Any>>
) : FlowCollector<MemberWrapperBean> {
    override suspend fun emit(value: MemberWrapperBean) {
        // Suspends until the SDK callback delivers the update result, then forwards it downstream.
        val responseBean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            ThingHomeSdk
                    .getMemberInstance()
                    .updateMember(
                            value,
                            UpdateMemberCallback(cont)
                    )
        }
        // Reached only after the callback resumes; cancellation while waiting throws instead, so
        // nothing is emitted downstream.
        collector.emit(responseBean)
    }
}
