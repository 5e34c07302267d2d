/*
 * Asks the camera P2P session to switch to the given clarity type and emits one response once the
 * device answers. The coroutine suspends on the SDK callback. On success it emits status 200, with
 * the returned data parsed as an Int. On failure it logs the code and resumes with a
 * TuyaErrorException, so the error travels up the flow as an exception rather than as a value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Int>>.emitVideoClarity(
    p: IThingSmartCameraP2P<Any>,
    type: Int
) {

    emit(suspendCancellableCoroutine { cont ->
        p.setVideoClarity(type, object : OperationDelegateCallBack {
            override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                LogUtils.e("setVideoClarity->errcode=$errCode")
                cont.resumeWithException(TuyaErrorException(errCode.toString(), ""))
            }

            override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                LogUtils.e("setVideoClarity->data=$data")
                cont.safeResume(
                    ResponseBean<Int>().apply {
                        status = 200
                        // toInt throws NumberFormatException unless data is a plain decimal
                        // integer; for example "4" becomes 4.
                        this.data = data.toInt()
                    }
                )
            }
        })
    })
}
