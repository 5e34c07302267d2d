package com.solleza.comfyer.vm.device

import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps of the live panel's clarity part (`CollectVideoClarity.3.kt`): the camera is set to
 * the clarity, as `ClarityTransformCollector` sets it, and a failure posts status -1 to the
 * clarity result.
 */

internal fun videoClarityFlow(cameraP2P: IThingSmartCameraP2P<Any>, type: Int): Flow<ResponseBean<Int>> = flow {
    // Suspends until VideoClarityCallback answers. If the collector is cancelled, the wait is
    // cancelled too.
    emit(suspendCancellableCoroutine { continuation -> cameraP2P.setVideoClarity(type, VideoClarityCallback(continuation)) })
}

internal fun videoClarityErrorHandler(viewModel: DeviceLivePanelViewModel) {
    // Uses postValue, so this may run off the main thread. Status -1 is the page's only failure
    // signal.
    viewModel.setVideoClarityResult.postValue(ResponseBean<Int>().apply { status = -1 })
}
