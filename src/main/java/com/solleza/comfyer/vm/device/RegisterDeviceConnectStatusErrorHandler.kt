/*
 * Error handler for the connect-status registration: whatever the throwable, it sets
 * changeDeviceStatusResult to a bean with code 101 and the device id.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class RegisterDeviceConnectStatusErrorHandler(private val model: PumpDeviceControlViewModel,
                                              private val devId: String) : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>, throwable: Throwable) {
        model.changeDeviceStatusResult.value = ResponseBean<Any>().apply { code = 101;data = devId }
    }
}
