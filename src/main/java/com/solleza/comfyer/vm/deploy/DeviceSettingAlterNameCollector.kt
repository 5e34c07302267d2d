/*
 * Forwards each rename response from the flow into the view model's rename-result LiveData,
 * replacing the previous value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class DeviceSettingAlterNameCollector(private val model: DeviceSettingViewModel) :
    FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        model.mResultAlterNameLiveData.value = value
    }
}
