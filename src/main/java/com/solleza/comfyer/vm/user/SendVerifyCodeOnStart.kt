/*
 * Shows the loading dialog before the verify-code request starts, when showLoading is true,
 * tagging it so SendVerifyCodeOnCompletion can dismiss the matching dialog.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 获取邮箱验证码
 */
internal class SendVerifyCodeOnStart(
    private val showLoading: Boolean,
    private val model: AccountVerifyCodeViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {
        if (showLoading) {
            model.loadingChange.showDialog.value = LoadingChangeBean().apply {
                flag = "sendVerifyCode"
            }
        }
    }
}
