/*
 * Bridges the SDK's IResultCallback for sending a verification code to a suspended coroutine:
 * either outcome resumes the continuation with a ResponseBean<Int> whose data holds a
 * VerifyCodeStatus value.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.enums.VerifyCodeStatus
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserInfoBean
import com.calverex.smart.sdk.api.IResultCallback
import kotlinx.coroutines.CancellableContinuation

class VerifyCodeSendCallback(
    private val bean: UserInfoBean,
    private val type: Int,
    private val continuation: CancellableContinuation<ResponseBean<Int>>,
) : IResultCallback {
    override fun onError(
        code: String,
        error: String,
    ) {
        LogUtils.e(
            "checkVerifyCode,email->" +
                bean.email +
                ",error=" +
                error +
                ",type=" +
                type +
                ",bean.countryCode=" +
                bean.countryCode,
        )
        // On failure, resumes with status -1 and SEND_FAILED, carrying the SDK's error code and
        // message. The email, type and country code are logged first.
        continuation.safeResume(
            ResponseBean<Int>().apply {
                this.status = -1
                data = VerifyCodeStatus.SEND_FAILED.value
                msgCode = code
                message = error
            },
        )
    }

    override fun onSuccess() {
        // On success, resumes with status 200 and SEND_SUCCESS, with no code or message set.
        continuation.safeResume(
            ResponseBean<Int>().apply {
                this.status = 200
                data = VerifyCodeStatus.SEND_SUCCESS.value
            },
        )
    }
}
