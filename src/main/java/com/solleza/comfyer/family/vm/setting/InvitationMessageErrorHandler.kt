/*
 * Converts a failed invitation-message query into a ResponseBean with status -1 and publishes it
 * to invitationMessageResult.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.core.error.TuyaErrorException
import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

/**
 * 邀请消息错误处理组件
 *
 * 处理邀请消息查询失败，发射错误结果
 */
internal class InvitationMessageErrorHandler(
    private val viewModel: FamilySettingViewModel
) {
    operator fun invoke(e: Throwable) {
        val data = ResponseBean<InviteMessageBean>()
        data.status = -1
        // Only a TuyaErrorException supplies message text; other throwables leave the message at
        // its default.
        if (e is TuyaErrorException) {
            data.message = e.errorMessage
        }
        viewModel.invitationMessageResult.value = data
    }
}
