package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that sets the requestHelpCenterResult to the collected value.
 */
internal class RequestHelpCenterCollector(
    private val model: DeviceSettingViewModel
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        // Assigning value (not postValue) means emit must run on the main thread; each emission
        // overwrites the previous result.
        model.requestHelpCenterResult.value = value
    }
}
