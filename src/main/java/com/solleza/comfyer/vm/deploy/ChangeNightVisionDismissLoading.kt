/*
 * Posts a LoadingChangeBean flagged changeNightVision to dismissDialog, closing the loading state
 * that changeNightVisionShowLoading opened with that flag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal suspend fun changeNightVisionDismissLoading(model: DeviceSettingViewModel) {
    model.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
        flag = "changeNightVision"
    })
}
