package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine

internal fun muteResultFlow(
    mCameraP2P: IThingSmartCameraP2P<Any>?,
): Flow<ResponseBean<Any>> =  flow {
    // Suspends until StopMuteCallback resumes it; the flow emits exactly one result per
    // collection, after the device answers the setMute(0) call. A null camera throws instead.
    val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
        mCameraP2P!!.setMute(0, StopMuteCallback(continuation))
    }
    emit(result)
}
