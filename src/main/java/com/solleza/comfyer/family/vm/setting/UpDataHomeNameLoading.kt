package com.solleza.comfyer.family.vm.setting

import com.solleza.hw.data.bean.LoadingChangeBean

/**
 * 开始更新 home 名称时：显示带 upDataHomeName 标识的 loading。
 */
internal fun FamilySettingViewModel.showUpdateHomeNameLoading() {
    // The flag must match the one sent when the dialog is dismissed.
    loadingChange.showDialog.value = LoadingChangeBean().also {
        it.flag = "upDataHomeName"
    }
}
