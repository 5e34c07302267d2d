/*
 * Dismisses the loading dialog tagged settingOffTime once the off-time flow finishes.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun DevicePumpSettingViewModel.handleSettingOffTimeCompletion() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "settingOffTime"
    })
}
