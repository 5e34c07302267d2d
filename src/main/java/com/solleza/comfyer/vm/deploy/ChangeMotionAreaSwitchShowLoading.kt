/*
 * Shows the loading dialog by setting a bean flagged changeMotionAreaSwitch, the flag the dismiss
 * call reuses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal suspend fun MotionAreaSettingViewModel.showChangeMotionAreaSwitchLoading() {
    loadingChange.showDialog.value = LoadingChangeBean().apply {
        this.flag = "changeMotionAreaSwitch"
    }
}
