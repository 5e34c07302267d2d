/*
 * Terminal collector of the invitation-message flow: each ResponseBean it receives is written into
 * the view model's invitationMessageResult, replacing the previous value for observers.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 邀请消息收集器
 *
 * 收集转换后的邀请消息结果并通过 LiveData 发射
 */
internal class InvitationMessageCollector(
    private val viewModel: FamilySettingViewModel
) : FlowCollector<ResponseBean<InviteMessageBean>> {

    override suspend fun emit(value: ResponseBean<InviteMessageBean>) {
        viewModel.invitationMessageResult.value = value
    }
}
