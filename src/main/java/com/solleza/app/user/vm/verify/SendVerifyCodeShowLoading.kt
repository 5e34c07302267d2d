/*
 * Shows the loading dialog tagged sendVerifyCode before sending, when the caller asked for it.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.LoadingChangeBean

/** 发送验证码前显示 loading */
internal class SendVerifyCodeShowLoading(
    val showLoading: Boolean,
    private val model: SendVerifyCodeViewModel,
) {
    operator fun invoke() {
        if (showLoading) {
            // Set directly rather than posted, so the call belongs on the main thread.
            model.loadingChange.showDialog.value = LoadingChangeBean().apply {
                flag = "sendVerifyCode"
            }
        }
    }
}
