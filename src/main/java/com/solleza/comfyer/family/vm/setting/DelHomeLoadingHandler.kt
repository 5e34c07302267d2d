/*
 * Raises the shared loading dialog for a home deletion, tagged with the "delHome" flag.
 */
package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

internal fun FamilySettingViewModel.showDelHomeLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "delHome"
    }
}
