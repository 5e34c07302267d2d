/*
 * Turns each upstream number into one SDK request that sets the status of timer category taskName
 * on device devId to state, then passes the response downstream. The constructor values are fixed,
 * so every upstream value repeats the same request.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum
import com.calverex.smart.home.sdk.ThingHomeSdk
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class UpdateCategoryTimerStatusEmitter(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val taskName: String,
    private val devId: String,
    private val state: TimerUpdateEnum
): FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // the upstream value must be a number; it is otherwise unused
        (value as Number).toInt()
        // Suspends until the result callback resumes this continuation.
        val bean: ResponseBean<Any> = suspendCancellableCoroutine {
            ThingHomeSdk.getTimerInstance().updateCategoryTimerStatus(
                taskName,
                devId,
                TimerDeviceTypeEnum.DEVICE,
                state,
                UpdateCategoryTimerStatusResultCallback(it)
            )
        }
        collector.emit(bean)
    }
}
