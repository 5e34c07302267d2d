/*
 * Suspends until publishDps answers for the "motion_switch" point with the requested status, then
 * emits whatever MotionDetectedCallback resumes with; if it resumes with an exception, emit is
 * skipped and the error goes to the flow.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

private suspend fun FlowCollector<ResponseBean<Any>>.emitMotionDetected(
    viewModel: DeviceLivePanelViewModel,
    status: Boolean
) {
    val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
        viewModel.mAppService!!.publishDps(
            "motion_switch",
            status,
            MotionDetectedCallback(continuation)
        )

    }
    emit(result)
}
