/*
 * Sets the view model's removal result to a status-200 response on every emission, without reading
 * the emitted response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class RemoveBindDeviceCollector(private val viewModel: DevicePumpSettingViewModel) : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.userRemoveDevice.value = ResponseBean(status = 200)
    }
}
