/*
 * Bridges the SDK's rename result callback to a suspended coroutine, resuming it with a
 * ResponseBean on success or a TuyaErrorException on error.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class DeviceSettingRenameCallback(
    private val continuation: CancellableContinuation<ResponseBean<String>>,
    private val alterName: String
) : IResultCallback {
    override fun onError(code: String?, error: String?) {
        // code and error may be null; both are passed to the exception.
        continuation.resumeWithException(TuyaErrorException(code, error))
    }

    override fun onSuccess() {
        LogUtils.e("renameDevice  -> onSuccess=$continuation")
        val responseBean = ResponseBean<String>()
        responseBean.data = alterName
        // Success is reported with code 200 and the new name as data; status is left untouched.
        responseBean.code = 200
        continuation.safeResume(
            responseBean
        )
    }
}
