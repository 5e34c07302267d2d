/*
 * Emits the result of starting audio talk once, suspending until StartTalkCallback resumes. A
 * failure is thrown from here rather than emitted, and a null camera leaves it suspended.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class StartTalkFlow(private val mCameraP2P: IThingSmartCameraP2P<Any>?) {
    suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {
        flowCollector.emit(
            suspendCancellableCoroutine<ResponseBean<Any>> {
                mCameraP2P?.startAudioTalk(StartTalkCallback(it))
            }
        )
    }
}
