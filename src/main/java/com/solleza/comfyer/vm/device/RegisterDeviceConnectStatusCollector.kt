/*
 * Receives each connect-status response from the device flow and stores it in the view model.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 注册断开连接状态收集器
 */

class RegisterDeviceConnectStatusCollector(private val viewModel: PumpDeviceControlViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        // Each emission overwrites the previous changeDeviceStatusResult value.
        viewModel.changeDeviceStatusResult.value = value

    }
}
