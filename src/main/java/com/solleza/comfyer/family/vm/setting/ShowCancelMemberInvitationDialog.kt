package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * Uses setValue, so it must be called on the main thread. The flag has to match the one used on
 * dismiss.
 */
fun FamilyMemberViewModel.showCancelMemberInvitationDialog() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "cancelMemberInvitation"
    }
}
