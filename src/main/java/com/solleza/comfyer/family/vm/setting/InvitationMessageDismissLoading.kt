/*
 * Posts a LoadingChangeBean flagged "invitationMessage" to dismiss the invitation-message loading
 * dialog.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 邀请消息隐藏加载组件
 *
 * 邀请消息查询完成时，隐藏加载对话框
 */
internal class InvitationMessageDismissLoading(
    private val viewModel: FamilySettingViewModel
) {
    operator fun invoke() {
        // postValue lets this run off the main thread.
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "invitationMessage"
        })
    }
}
