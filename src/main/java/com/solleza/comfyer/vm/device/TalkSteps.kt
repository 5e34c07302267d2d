package com.solleza.comfyer.vm.device

import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The steps of the live panel's talk part (`startTalk1`): the camera's talk starts, as
 * `DeviceLivePanelViewModel.startTalk` starts it, and the mute that follows is answered with
 * status 200 or the camera's error.
 */

internal suspend fun FlowCollector<ResponseBean<Any>>.talkCameraFlow(mCameraP2P: IThingSmartCameraP2P<Any>?) {
    // mCameraP2P must be set before this step runs, or !! throws. Through StopMuteCallback, a talk
    // failure reaches the collector as TuyaErrorException.
    emit(suspendCancellableCoroutine { continuation -> mCameraP2P!!.startAudioTalk(StopMuteCallback(continuation)) })
}

/**
 * The same callback as the talk step, for the mute that follows.
 */
internal fun muteCallback(continuation: CancellableContinuation<ResponseBean<Any>>) = StopMuteCallback(continuation)
