/*
 * Maps each upstream value to a ResponseBean for the global push switch. When opening, it enables
 * push through the SDK and forwards the callback's result. When closing, it skips the SDK call
 * entirely.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class SetDeviceStatusTransformCollector(
    private val collector: FlowCollector<ResponseBean<Boolean>>,
    private val isOpen: Boolean
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        (value as Number).toInt()
        // When closing, the global push switch is left alone and success is reported directly
        if (!isOpen) {
            collector.emit(ResponseBean<Boolean>().apply {
                status = 200
                data = true
            })
            return
        }
        // This is reached only when isOpen is true, so the switch is always turned on here.
        suspendCancellableCoroutine<ResponseBean<Boolean>> {
            ThingHomeSdk.getPushInstance().setPushStatus(true, SetStatusCallback(it))
        }.also {
            collector.emit(it)
        }
    }
}
