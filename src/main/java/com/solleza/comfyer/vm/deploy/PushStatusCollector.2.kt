/*
 * Turns each upstream number into one SDK getPushStatus query, suspending through
 * PushStatusCallback until it resumes, then emits the resulting ResponseBean downstream. The
 * incoming value only triggers the query; its content is not used.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.sdk.bean.push.PushStatusBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class PushStatusCollector(
    private val downstream: FlowCollector<ResponseBean<PushStatusBean>>
) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
        value.toInt()
        val result = suspendCancellableCoroutine<ResponseBean<PushStatusBean>> { continuation ->
            ThingHomeSdk.getPushInstance().getPushStatus(PushStatusCallback(continuation))
        }

        downstream.emit(result)
    }
}
