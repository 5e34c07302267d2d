/*
 * Shows the loading dialog tagged settingOffTime, the flag its completion handler dismisses.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.LoadingChangeBean

private fun DevicePumpSettingViewModel.handleSettingOffTimeStart() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "settingOffTime"
    }
}
