/*
 * Adapts the SDK's result callback to a suspended coroutine: an error resumes it with an
 * exception, success resumes it with a response.
 */
package com.solleza.comfyer.family.vm.room

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class SortRoomCallback(private val mContinuation: CancellableContinuation<ResponseBean<Any>>): IResultCallback {
    override fun onError(code: String, error: String) {
        mContinuation.resumeWithException(TuyaErrorException(code,error))
    }

    override fun onSuccess() {
        mContinuation.safeResume(ResponseBean<Any>().apply {
            // Success carries no payload, so a bare bean with status 200 marks it.
            status = 200
        })
    }
}
