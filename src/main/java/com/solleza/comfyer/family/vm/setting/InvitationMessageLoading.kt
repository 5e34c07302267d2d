/*
 * Shows the loading dialog, which the completion step dismisses by the same flag.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun FamilyMemberViewModel.invitationMessageLoading() {
    loadingChange.showDialog.value =
        LoadingChangeBean().apply { flag = "memberInvitationMessage" }
}
