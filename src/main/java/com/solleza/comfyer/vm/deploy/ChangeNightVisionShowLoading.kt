/*
 * Sets showDialog directly to a LoadingChangeBean flagged changeNightVision; the matching dismiss
 * uses the same flag string.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean

internal suspend fun changeNightVisionShowLoading(model: DeviceSettingViewModel) {
    model.loadingChange.showDialog.value = LoadingChangeBean().apply {
        flag = "changeNightVision"
    }
}
