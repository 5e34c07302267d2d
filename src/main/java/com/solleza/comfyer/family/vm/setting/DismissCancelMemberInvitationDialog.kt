/*
 * Requests that the loading dialog tagged "cancelMemberInvitation" be dismissed, matching the flag
 * used when it is shown.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

fun FamilyMemberViewModel.dismissCancelMemberInvitationDialog() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "cancelMemberInvitation"
    })
}
