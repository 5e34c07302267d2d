/*
 * Collects the Int emitted by a device-switch flow and ignores its value, instead assigning
 * changeSelectDeviceResult a status-200 response whose data is the device captured at
 * construction.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeSelectDeviceCollector : FlowCollector<Int> {

    private val viewModel: ProductListViewModel
    private val device: UserDeviceBean

    constructor(viewModel: ProductListViewModel, device: UserDeviceBean) {
        this.viewModel = viewModel
        this.device = device
    }

    override suspend fun emit(value: Int) {
        viewModel.changeSelectDeviceResult.value = ResponseBean<UserDeviceBean>().apply {
            status = 200
            data = device
        }
    }
}
