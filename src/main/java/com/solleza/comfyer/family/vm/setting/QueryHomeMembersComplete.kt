/*
 * Posts a dismiss event for the loading dialog tagged queryMember, pairing with the start step.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun FamilySettingViewModel.queryHomeMembersComplete() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "queryMember" })
}
