/*
 * Turns each upstream value into a device-side removal through a suspended SDK call. The
 * ResponseBean produced for that call's continuation is then emitted to the wrapped collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class RemoveDeviceResultCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val removeType: Int,
    private val devId: String
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        (value as Number).toInt()
        // 1: 解除绑定, 2: 恢复出厂设置
        val responseBeanValue: ResponseBean<Any> = suspendCancellableCoroutine { continuation ->
            when (removeType) {
                1 -> {
                    ThingHomeSdk.newDeviceInstance(devId).removeDevice(RemoveDeviceCallback(continuation))
                }

                2 -> {
                    ThingHomeSdk.newDeviceInstance(devId).resetFactory(ResetFactoryCallback(continuation))
                }
            }
        }

        collector.emit(responseBeanValue)
    }
}
