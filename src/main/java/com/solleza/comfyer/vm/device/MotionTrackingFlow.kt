/*
 * Suspends until publishDps answers for the "motion_tracking" point with the requested status,
 * then emits the bean from MotionTrackingCallback, which has status 200. An SDK error skips emit
 * and propagates to the flow.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun FlowCollector<ResponseBean<Any>>.emitMotionTracking(
    viewModel: DeviceLivePanelViewModel,
    status: Boolean
) {
    val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
        viewModel.mAppService!!.publishDps(
            "motion_tracking",
            status,
            MotionTrackingCallback(continuation)
        )

    }
    emit(result)
}
