/*
 * Asks the loading dialog to close by posting a bean flagged changeMotionAreaSwitch, the same flag
 * the show call uses.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal suspend fun MotionAreaSettingViewModel.changeMotionAreaSwitchDismissLoading() {
    loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        this.flag = "changeMotionAreaSwitch"
    })
}
