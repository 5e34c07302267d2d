/*
 * Hides the loading dialog when the verify-code flow ends, with or without an error, but only when
 * the caller asked for loading to be shown.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取邮箱验证码
 */
internal class SendVerifyCodeOnCompletion(
    private val showLoading: Boolean,
    private val model: AccountVerifyCodeViewModel
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseBean<Any>>,
        throwable: Throwable?,
    ) {
        if (showLoading) {
            // The flag "sendVerifyCode" matches the one SendVerifyCodeOnStart sets, pairing this
            // dismissal with that dialog.
            model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
                flag = "sendVerifyCode"
            })
        }
    }
}
