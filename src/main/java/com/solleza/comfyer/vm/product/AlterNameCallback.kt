/*
 * Turns the callback-style device rename into a coroutine result by resuming the held continuation
 * from whichever callback fires. A failure resumes with an exception built from the list index and
 * error text. A success resumes with a response built from the requested name and index.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resumeWithException

class AlterNameCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
    private val index: Int,
    private val alterName: String
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        LogUtils.e("renameDevice  -> code = $code p1=$error")
        continuation.resumeWithException(TuyaErrorException(index.toString(), error))
    }

    override fun onSuccess() {
        LogUtils.e("renameDevice  -> onSuccess=$continuation")
        continuation.safeResume(
            ResponseBean<String>().apply {
                data = alterName
                status = 200
                // The code carries the row index. For example, renaming row 3 to "Pump" yields
                // data "Pump", status 200 and code 3.
                code = index
            }
        )
    }
}
