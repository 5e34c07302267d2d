package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Watches the P2P session while a camera request waits: when the session drops, the request ends
 * with -3 (failure). With swallowException, an answer after the request has ended is dropped
 * instead of thrown.
 */
class TySDKResultListener(
    private val continuation: CancellableContinuation<Int>,
    private val swallowException: Boolean = false
) : AbsP2pCameraListener() {

    override fun onSessionStatusChanged(camera: Any?, sessionId: Int, sessionStatus: Int) {
        // Zero and positive statuses are ignored; only a negative one ends the request.
        if (sessionStatus >= 0) return
        LogUtils.e("TySDKResultListener session $sessionId status $sessionStatus")
        try {
            // resume throws IllegalStateException when the continuation has already resumed, for
            // example when an answer or an earlier drop came first.
            continuation.resume(-3)
        } catch (e: IllegalStateException) {
            if (!swallowException) throw e
        }
    }
}
