/*
 * When the mode change fails, publishes a ResponseBean with status -1 to changeDeviceModeResult;
 * the collector and the throwable are not used.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class ChangeDeviceModeErrorAction(
    private val model: PumpDeviceControlViewModel
) {
    suspend operator fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        model.changeDeviceModeResult.value = ResponseBean<Any>().apply {
            status = -1
        }
    }
}
