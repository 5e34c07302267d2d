/*
 * Runs the live panel's stop-talk sequence: the mute result drives one stopAudioTalk call. Either
 * way the outcome lands in stopTalkResult, as the device's bean or as status -1.
 */
package com.solleza.comfyer.vm.device

import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

// Sets mute mode 0 first, then stops the audio talk for each result;
// any failure is reported as status -1.
internal suspend fun DeviceLivePanelViewModel.stopTalkFlow(
    mCameraP2P: IThingSmartCameraP2P<Any>?
) {

    // Both the mute call and the stop call start on the main dispatcher.
    muteResultFlow(
        mCameraP2P = mCameraP2P
    )
        .flowOn(Dispatchers.Main)
        .let { flow ->

            flow {
                stopTalkTransform(
                    flow,
                    mCameraP2P,
                )
            }
                .flowOn(Dispatchers.Main)
        }
        .catch {
            // Errors from either step, including a null camera, end up here, so the function
            // returns instead of throwing.
            stopTalkErrorHandler(
                viewModel =this@stopTalkFlow
            )
        }
        .collect(
            StopTalkResultCollector(
                viewModel = this
            )
        )


}
