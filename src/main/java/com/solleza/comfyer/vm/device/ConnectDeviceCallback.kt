/*
 * Bridges the camera SDK's operation callback to a suspended coroutine. The continuation passed in
 * is resumed once, when the SDK reports success or failure. The caller's
 * suspendCancellableCoroutine therefore either returns a ResponseBean or throws.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
import kotlinx.coroutines.CancellableContinuation

// region Dependencies


/**
 * **************************************** Dependencies ****************************************
 * ```
 * com.solleza.hw.core.error.TuyaErrorException
 * com.solleza.hw.core.utils.safeResume
 * com.solleza.hw.data.bean.ResponseBean
 * com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack
 * kotlinx.coroutines.CancellableContinuation
 * ```
 * **************************************** Dependencies ****************************************
 */
// endregion


@Suppress("FunctionName")
internal fun ConnectDeviceCallback(continuation: CancellableContinuation<ResponseBean<Any>>) =
    object : OperationDelegateCallBack {

        // The session id, request id and data string are not passed on; only the fact of success
        // matters.
        override fun onSuccess(sessionId: Int, requestId: Int, data: String) {

            // Success is reported as a bean with status 200, which observers of
            // connectDeviceResult compare against.
            continuation.safeResume(ResponseBean<Any>().apply { status = 200 })
        }

        override fun onFailure(sessionId: Int, requestId: Int, errCode: Int) {

            // Failure resumes with an exception, so the suspended caller throws instead of
            // receiving a bean; errCode is not carried into it.
            continuation.resumeWith(Result.failure(TuyaErrorException("", "")))
        }
    }
