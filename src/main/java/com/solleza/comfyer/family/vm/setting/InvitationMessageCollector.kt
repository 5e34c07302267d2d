/*
 * Terminal flow collector that stores each invitation-message response in invitationMessageResult,
 * so each new response replaces the one before it.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.sdk.home.bean.InviteMessageBean

import kotlinx.coroutines.flow.FlowCollector

internal class InvitationMessageCollector(private val viewModel: FamilyMemberViewModel) : FlowCollector<ResponseBean<InviteMessageBean>> {
    override suspend fun emit(value: ResponseBean<InviteMessageBean>) {
        viewModel.invitationMessageResult.value = value
    }
}
