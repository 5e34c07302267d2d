/*
 * Turns the camera's callback-based setMute call into a one-shot flow and publishes the outcome to
 * manualSetupMuteResult. A success becomes a ResponseBean with status 200 and the parsed integer.
 * An SDK failure, or any exception thrown while the request is made, becomes status -1.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun DeviceLivePanelViewModel.collectManualSetupMute(isMute: Int) {

    flow {
        // The coroutine suspends until the SDK calls exactly one of the two callbacks below, and
        // the result is then emitted once.
        suspendCancellableCoroutine<ResponseBean<Int>> { continuation ->
            mAppService!!.cameraP2P!!.setMute(isMute, object : OperationDelegateCallBack {
                override fun onSuccess(sessionId: Int, requestId: Int, value: String?) {
                    val result = try {
                        // A null or non-numeric reply maps to 0, so "1" gives 1 and "abc" gives 0.
                        value?.toInt() ?: 0
                    } catch (e: Exception) {
                        0
                    }
                    val data = ResponseBean<Int>().apply {
                        status = 200
                        this.data = result
                    }
                    continuation.safeResume(data)
                }

                override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {
                    // The error code travels as the exception message, and the catch below turns
                    // it into status -1.
                    continuation.resumeWithException(TuyaErrorException(errCode.toString(), ""))
                }
            })
        }.let {
            emit(it)
        }
    }.catch {
        // This also catches a NullPointerException from the non-null assertions on mAppService or
        // cameraP2P.
        manualSetupMuteResult.value = ResponseBean<Int>().apply { status = -1 }
    }.onStart {
    }.onCompletion {
    }.collect {
        manualSetupMuteResult.value = it

    }
}
