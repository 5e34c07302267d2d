/*
 * Turns each trigger into one SDK lookup of every timer for devId, typed as a device. It suspends
 * until AllTimerListCallback resumes, then forwards the response to the downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class AllTimerListTransformCollector(
    private val collector: FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>,
    private val devId: String
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val responseBeanDeferred = suspendCancellableCoroutine<ResponseBean<ArrayList<TimingTaskBean>>>{ continuation ->
            ThingHomeSdk.getTimerInstance().getAllTimerList(
                devId,
                TimerDeviceTypeEnum.DEVICE,
                AllTimerListCallback(continuation)
            )
        }
        // This line is reached only on success. An SDK error throws out of the suspension above,
        // so nothing is emitted.
        collector.emit(responseBeanDeferred)
    }
}
