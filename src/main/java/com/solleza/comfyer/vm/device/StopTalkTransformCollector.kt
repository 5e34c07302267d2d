package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StopTalkTransformCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val mCameraP2P: IThingSmartCameraP2P<Any>?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The incoming value is ignored; each upstream emission triggers one stopAudioTalk call,
        // and emission waits for its callback. A null camera throws, which the flow reports as a
        // failed stop.
        val result = suspendCancellableCoroutine<ResponseBean<Any>> { continuation ->
            mCameraP2P!!
                .stopAudioTalk(
                    StopAudioTalkCallback(
                        continuation
                    )
                )
        }
        // Forwarded only after the callback resumes, so downstream sees the stop result, never the
        // mute result.
        collector.emit(
            result
        )
    }

}
