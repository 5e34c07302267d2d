package com.solleza.comfyer.family.vm.home

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector on the [JoinToHomeLoadingFlow] source.
 *
 * For each emitted tick, it calls the SDK `processInvitation` API via
 * `suspendCancellableCoroutine`, turns the callback into a [ResponseBean],
 * and forwards it downstream. The [action] flag is passed through to the
 * SDK to answer the invitation.
 */
internal class JoinToHomeInvitationCollector(
    private val collector: FlowCollector<ResponseBean<Long>>,
    private val homeId: Long,
    private val action: Boolean,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // The callback resumes the coroutine exactly once, with either the result bean or an
        // exception.
        val result = suspendCancellableCoroutine<ResponseBean<Long>> { continuation ->
            ThingHomeSdk.getMemberInstance().processInvitation(
                homeId,
                action,
                JoinToHomeResultCallback(continuation, homeId),
            )
        }
        // Emission happens only after the SDK answers, so each tick yields exactly one result.
        collector.emit(result)
    }
}
