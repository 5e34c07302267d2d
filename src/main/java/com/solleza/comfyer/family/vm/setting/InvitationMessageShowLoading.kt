/*
 * Shows the invitation-message loading dialog by setting a LoadingChangeBean flagged
 * "invitationMessage", the same flag the dismiss step uses.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 邀请消息显示加载组件
 *
 * 开始邀请消息查询时，显示加载对话框
 */
internal class InvitationMessageShowLoading(
    private val viewModel: FamilySettingViewModel
) {
    operator fun invoke() {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "invitationMessage"
        }
    }
}
