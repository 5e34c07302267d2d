/*
 * Asks the view model to show a loading dialog by posting a LoadingChangeBean flagged
 * alterDeviceName to its show-dialog LiveData.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class DeviceSettingAlterNameLoadingShow(private val model: DeviceSettingViewModel) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        model.loadingChange.showDialog.value =
            LoadingChangeBean().apply {
                // DeviceSettingAlterNameLoadingDismiss uses this flag too.
                flag = "alterDeviceName"
            }
    }
}
