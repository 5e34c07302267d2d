/*
 * Turns each upstream trigger into one call to the SDK's user logout, suspends until the callback
 * reports a result, and then forwards that result downstream.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class LogoutRequestCollector(private val collector: FlowCollector<ResponseBean<Any>>) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // the upstream value has to be numeric but is otherwise ignored
        (value as Number).toInt()
        val logoutCall = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            ThingHomeSdk.getUserInstance()
                .logout(LogoutCallback(cont))
        }
        collector.emit(logoutCall)
    }
}
