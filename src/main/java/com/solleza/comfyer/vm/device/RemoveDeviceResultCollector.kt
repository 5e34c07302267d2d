/*
 * For each upstream element, suspends until a device SDK callback delivers a removal result, then
 * emits that result downstream. removeType selects unbinding (1) or factory reset (2), and the
 * element's own value is not read.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RemoveDeviceResultCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val removeType: Int,
    private val devId: String
) : FlowCollector<Int> {

    /**
     * Any removeType other than 1 or 2 starts no SDK call, so the wait ends only on cancellation.
     */
    override suspend fun emit(value: Int) {
        // Wait for the SDK callback to deliver the removal result
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { cont ->
            when (removeType) {
                1 -> {
                    ThingHomeSdk.newDeviceInstance(devId)
                        .removeDevice(RemoveBindDeviceCallback(cont))
                }

                2 -> {
                    ThingHomeSdk.newDeviceInstance(devId)
                        .resetFactory(ResetFactoryCallback(cont))
                }

            }
        }
        collector.emit(result)
    }
}
