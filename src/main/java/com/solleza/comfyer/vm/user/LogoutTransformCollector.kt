package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// Signs out of the Thing SDK for each upstream value and forwards the SDK result.
internal class LogoutTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>
) : FlowCollector<Any?> {

    /**
     * Throws ClassCastException if the upstream value is not a Number; the converted int is
     * unused.
     */
    override suspend fun emit(value: Any?) {
        (value as Number).toInt()
        // Suspends until LogoutCallbackContinuation resumes the continuation with the SDK's logout result.
        val res = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            ThingHomeSdk.getUserInstance().logout(LogoutCallbackContinuation(continuation))
        }
        collector.emit(res)
    }
}
