/*
 * Posts a dismiss request tagged "removeMember", the same tag used when the dialog is shown.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal inline fun FamilyMemberViewModel.onRemoveMemberFinish() {
    loadingChange.dismissDialog.postValue(
        LoadingChangeBean().apply { flag = "removeMember" }
    )
}
