/*
 * Adapts the logout callback interface to a suspended coroutine. Either callback resumes the
 * waiting continuation with a new ResponseBean whose status is 200, so the suspended logout call
 * returns normally either way.
 */
package com.solleza.comfyer.vm.user

import com.orhanobut.logger.Logger
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.user.api.ILogoutCallback

import kotlinx.coroutines.CancellableContinuation

class LogoutCallbackContinuation(
    private val continuation: CancellableContinuation<ResponseBean<Any>>
) : ILogoutCallback {
    /**
     * The code and message are kept only in the log.
     */
    override fun onError(code: String?, error: String?) {
        Logger.e("logoutAccount -> code = $code  error = $error")
        // A failed logout is reported the same way as a successful one
        continuation.safeResume(ResponseBean<Any>().also { it.status = 200 })
    }

    override fun onSuccess() {
        continuation.safeResume(ResponseBean<Any>().also { it.status = 200 })
    }
}
