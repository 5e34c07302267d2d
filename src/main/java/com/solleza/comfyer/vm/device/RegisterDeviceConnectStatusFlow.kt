/*
 * Flow body that registers a DeviceConnectStatusListener for devId with ThingHomeSdk's BLE
 * manager, suspends until that listener resumes it, and emits the one resulting bean.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.ThingHomeSdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

class RegisterDeviceConnectStatusFlow(private val devId: String,
                                      private val model: PumpDeviceControlViewModel){

    suspend operator fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {
        flowCollector.emit(
                suspendCancellableCoroutine {
                    // The listener gets the continuation, so the first matched status decides what
                    // is emitted here.
                    ThingHomeSdk.getBleManager().registerDeviceConnectStatus(devId, DeviceConnectStatusListener(it, model))
                })
    }
}
