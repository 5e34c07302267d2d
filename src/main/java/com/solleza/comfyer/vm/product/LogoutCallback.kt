/*
 * Connects the callback-based logout API to a coroutine: each callback resumes the suspended
 * continuation with a status-200 response through safeResume.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.ILogoutCallback
import kotlinx.coroutines.CancellableContinuation

class LogoutCallback(private val continuation: CancellableContinuation<ResponseBean<Any>>) :
    ILogoutCallback {

    /**
     * Errors are only logged and still reported as status 200, so callers cannot tell failure from
     * success by status.
     */
    override fun onError(code: String, error: String) {
        LogUtils.e("logoutAccount -> code = $code  error = $error")
        val responseBean = ResponseBean<Any>()
        responseBean.status = 200
        safeResume(continuation, responseBean)
    }

    override fun onSuccess() {
        val responseBean = ResponseBean<Any>()
        responseBean.status = 200
        safeResume(continuation, responseBean)
    }
}
