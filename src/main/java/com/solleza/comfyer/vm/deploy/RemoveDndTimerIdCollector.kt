/*
 * Each upstream value triggers one removal of the do-not-disturb entry with the constructor's id,
 * and the response is emitted downstream; the value itself must be a Number.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RemoveDndTimerIdCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val id: Long,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNUSED_VARIABLE")
        val position = (value as Number).toInt()
        // Waits for RemoveDndWithTimerIdCallback to resume, so each emission keeps only one
        // removal request in flight.
        val bean = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            ThingHomeSdk.getMessageInstance().removeDNDWithTimerId(
                id,
                RemoveDndWithTimerIdCallback(cont)
            )
        }
        collector.emit(bean)
    }
}
