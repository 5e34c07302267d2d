package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.android.ble.api.ScanDeviceBean

// .catch { e -> onScanSingleBleDeviceError(e) } in AddPumpDeviceListViewModel.kt; the
// error is ignored.
@Suppress("UNUSED_PARAMETER")
internal fun kotlinx.coroutines.flow.FlowCollector<ResponseBean<ScanDeviceBean>>.onScanSingleBleDeviceError(e: Throwable) {
}
