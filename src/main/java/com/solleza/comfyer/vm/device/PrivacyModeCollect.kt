/*
 * Publishes the privacy flag to the device and emits the resulting response into the receiving
 * collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun FlowCollector<ResponseBean<Any>>.emitPrivacyMode(
    viewModel: DeviceLivePanelViewModel,
    flag: Boolean
) {
    // Suspends until PrivacyModeCallback resumes. An SDK error is thrown here as a
    // TuyaErrorException, so emit is skipped.
    val value = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
        viewModel.mAppService!!.publishDps(
            "basic_private",
            flag,
            PrivacyModeCallback(continuation)
        )
    }
    emit(value)
}
