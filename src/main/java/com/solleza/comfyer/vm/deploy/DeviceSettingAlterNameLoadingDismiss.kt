/*
 * Posts a LoadingChangeBean flagged alterDeviceName to the dismiss-dialog LiveData, whatever
 * throwable is passed, including null.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class DeviceSettingAlterNameLoadingDismiss(private val model: DeviceSettingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>, it: Throwable?) {
        model.loadingChange.dismissDialog.value =
            LoadingChangeBean().apply {
                // Same flag that DeviceSettingAlterNameLoadingShow posts.
                flag = "alterDeviceName"
            }
    }
}
