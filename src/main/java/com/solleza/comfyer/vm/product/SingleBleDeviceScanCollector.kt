/*
 * Discards every BLE scan response it receives, so collecting a flow with it only runs the flow.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.ble.api.ScanDeviceBean
import kotlinx.coroutines.flow.FlowCollector

object SingleBleDeviceScanCollector : FlowCollector<ResponseBean<ScanDeviceBean>> {
    override suspend fun emit(value: ResponseBean<ScanDeviceBean>) {
    }
}
