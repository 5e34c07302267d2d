/*
 * Posts a dismiss for the loading dialog tagged memberInvitationMessage.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun FamilyMemberViewModel.invitationMessageCompletion() {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply { flag = "memberInvitationMessage" }
    )
}
