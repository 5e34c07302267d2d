/*
 * Writes each emitted mode-change response straight into the view model's changeDeviceModeResult,
 * replacing the value it held.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeCollector(private val model: PumpDeviceControlViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.changeDeviceModeResult.value = value
    }
}
