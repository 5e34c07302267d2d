/*
 * For each number an upstream flow emits, makes one SDK call that sets the push status for a fixed
 * type and on/off state, suspends until the SDK callback resumes it, and passes that result to the
 * wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushType
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * The downstream collector, push type and target state are fixed at construction and reused
 * unchanged for every upstream value.
 */
internal class PushStatusCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val type: PushType,
    private val isOpen: Boolean
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        value.toInt()
        // Suspends until the SDK callback delivers the result of the push setting change
        val response = suspendCancellableCoroutine<ResponseBean<Boolean>> { continuation ->
            ThingHomeSdk.getPushInstance().setPushStatusByType(
                type,
                isOpen,
                PushStatusCallback(continuation)
            )
        }
        // Emitting here, inside emit, means the next upstream value is not handled until
        // downstream has finished with this result.
        collector.emit(response)
    }
}
