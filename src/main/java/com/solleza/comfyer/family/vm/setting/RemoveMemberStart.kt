/*
 * Shows the removal loading dialog with a bean tagged "removeMember", the tag its dismissal
 * reuses.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal inline fun FamilyMemberViewModel.onRemoveMemberStart() {
    loadingChange
        .showDialog.value = LoadingChangeBean()
        .apply {
            flag = "removeMember"
        }
}
