/*
 * Hides the loading dialog tagged sendVerifyCode after a send attempt, but only when loading was
 * requested.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.data.bean.LoadingChangeBean

/** 发送验证码完成后隐藏 loading */
internal class SendVerifyCodeDismissLoading(
    private val showLoading: Boolean,
    private val model: SendVerifyCodeViewModel,
) {
    operator fun invoke() {
        if (showLoading) {
            // postValue allows a call from any thread, and the flag matches the one used to show
            // the dialog.
            model.loadingChange.dismissDialog.postValue(
                LoadingChangeBean().apply {
                    flag = "sendVerifyCode"
                }
            )
        }
    }
}
