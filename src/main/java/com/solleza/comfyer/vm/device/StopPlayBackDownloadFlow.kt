package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

// Waits for the camera's stop-download callback and emits its result.
private suspend fun FlowCollector<ResponseBean<Any>>.stopPlayBackDownloadFlow(model: MessageVideoViewModel) {
    // The collector suspends until the callback resumes the continuation, so exactly one result is
    // emitted per stop request.
    emit(suspendCancellableCoroutine {
        // A null mAppService or cameraP2P throws here, before any callback is registered.
        model.mAppService?.cameraP2P!!.stopPlayBackDownload(
            StopPlayBackDownloadCallback(model, it)
        )
    })
}
