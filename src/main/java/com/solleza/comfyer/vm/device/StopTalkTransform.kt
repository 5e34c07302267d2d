/*
 * Chains the mute flow to the stop step: each value from the mute flow drives one stopAudioTalk
 * call. That call's result is emitted to this outer collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.stopTalkTransform(
    flow: Flow<ResponseBean<Any>>,
    mCameraP2P: IThingSmartCameraP2P<Any>?,
) {
    flow
        .collect(
            StopTalkTransformCollector(
                this@stopTalkTransform,
                mCameraP2P,
            )
        )

}
