package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.ble.api.ScanDeviceBean

// onStart handler of scanSingleBleDevice in AddPumpDeviceListViewModel.kt; does nothing.
@Suppress("UNUSED_PARAMETER")
internal fun kotlinx.coroutines.flow.FlowCollector<ResponseBean<ScanDeviceBean>>.onScanSingleBleDeviceStart() {
}
