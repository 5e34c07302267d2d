/*
 * Shows the loading dialog tagged queryMember, which the completion step dismisses by that flag.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun FamilySettingViewModel.queryHomeMembersStart() {
    loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "queryMember" }
}
