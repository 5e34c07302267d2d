/*
 * Passes each publish result on to the view model's changeDeviceHotResult, where observers see the
 * status 200 success response.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ChangeDeviceHotCollector(private val viewModel: PumpDeviceControlViewModel) :
    FlowCollector<ResponseBean<Any?>> {
    override suspend fun emit(value: ResponseBean<Any?>) {
        viewModel.changeDeviceHotResult.value = value as ResponseBean<Any>
    }
}
