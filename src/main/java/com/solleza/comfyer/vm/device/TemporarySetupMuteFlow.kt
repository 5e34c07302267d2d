/*
 * Bridges the camera's callback-style setMute into a suspending call and emits its single response
 * to the given collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

/**
 * [com.solleza.comfyer.vm.device.DeviceLivePanelViewModel.temporarySetupMute] body.
 */
internal suspend fun DeviceLivePanelViewModel.temporarySetupMuteFlow(
    collector: FlowCollector<ResponseBean<Int?>>,
    isMute: Int,
) {
    // Suspends until the callback resumes the continuation; a null service or camera link throws
    // NullPointerException first.
    val response: ResponseBean<Int?> =
        suspendCancellableCoroutine { continuation: CancellableContinuation<ResponseBean<Int?>> ->
            mAppService!!.getCameraP2P()!!.setMute(isMute, TemporarySetupMuteCallback(continuation))
        }
    collector.emit(response)
}
