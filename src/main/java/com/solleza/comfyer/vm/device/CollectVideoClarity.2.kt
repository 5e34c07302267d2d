/*
 * Asks the camera for its current video clarity and publishes the answer to getVideoClarityResult.
 * The callback-based SDK request is wrapped in a suspendCancellableCoroutine inside a single-value
 * flow. flowOn(Dispatchers.Main) makes the request on the main dispatcher, while collection stays
 * in the caller's context. A reply yields status 200 with the clarity as an integer. A reported
 * error, or an exception thrown upstream, yields status -1.
 */
package com.solleza.comfyer.vm.device

import com.orhanobut.logger.Logger
import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import com.calverex.smart.camera.middleware.p2p.IThingSmartCameraP2P
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun DeviceLivePanelViewModel.collectVideoClarity(mCameraP2P: IThingSmartCameraP2P<Any>) {

    flow {
        suspendCancellableCoroutine<ResponseBean<Int>> { continuation ->
            mCameraP2P.getVideoClarity(object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, data: String) {
                    Logger.e("getVideoClarity->  data = $data")
                    val clarity = ResponseBean<Int>().apply {
                        status = 200
                        // The reply string is expected to be numeric, for example "2" becomes 2.
                        this.data = data.toInt()
                    }
                    continuation.safeResume(clarity)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    LogUtils.e("getVideoClarity->errcode=$errCode")
                    // The numeric error code is wrapped as a string, so catch sees a failure and
                    // reports status -1.
                    continuation.resumeWithException(
                        TuyaErrorException(
                            errCode.toString(),
                            ""
                        )
                    )
                }
            })
        }.let { emit(it) }
    }
        .flowOn(Dispatchers.Main)
        .catch {
            // The failure path uses postValue, which posts asynchronously, while success assigns
            // value directly in the collector's context.
            getVideoClarityResult.postValue(ResponseBean<Int>().apply { status = -1 })
        }
        .collect { getVideoClarityResult.value = it }
}
