/*
 * Scans for single-mode BLE pumps and turns the first result matching the pump product into one
 * emitted response. The SDK callback does the view-model work: it appends a new pump entry to the
 * device list LiveData, records its index as the bind position, stops the scan, starts binding to
 * the home and then resumes the coroutine.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.core.common.DeviceConfig
import com.solleza.hw.core.utils.LogUtils
import com.solleza.hw.core.utils.safeResume
import com.solleza.hw.data.bean.PumpDeviceBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.res.R
import com.calverex.smart.android.ble.api.BleConfigType
import com.calverex.smart.android.ble.api.BleScanResponse
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.android.ble.api.ScanType
import com.calverex.smart.home.sdk.ThingHomeSdk
import kotlinx.coroutines.suspendCancellableCoroutine

// scanSingleBleDevice(currentHomeId) in AddPumpDeviceListViewModel.kt builds the
// flow: suspendCancellableCoroutine { cont -> startLeScan(...) } -> emit(result).
// A scanned single-mode pump is appended to the device list and bound to the home.
internal suspend fun kotlinx.coroutines.flow.FlowCollector<ResponseBean<ScanDeviceBean>>.collectSingleBleScan(viewModel: AddPumpDeviceListViewModel, currentHomeId: Long) {
    // Nothing is emitted until the continuation is resumed by a found pump (status 200, the scanned
    // device as data). The scan itself runs for at most 30000 ms and is stopped when the collector
    // is cancelled.
    this.emit(
        suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.invokeOnCancellation { ThingHomeSdk.getBleOperator().stopLeScan() }
            ThingHomeSdk.getBleOperator().startLeScan(
                30000, ScanType.SINGLE, object : BleScanResponse {
                    // Results that fail either check are ignored and leave the coroutine
                    // suspended.
                    override fun onResult(deviceBean: ScanDeviceBean) {
                        LogUtils.e("scanSingleBleDevice: deviceUUID=" + deviceBean)
                        // The product id is compared ignoring case.
                        if (deviceBean.configType == BleConfigType.CONFIG_TYPE_SINGLE.type && deviceBean.productId.equals(
                                DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING_TAG,
                                true
                            )
                        ) {
                            LogUtils.e("开始配网=" + deviceBean)
                            val pumpDeviceBean = PumpDeviceBean()
                            pumpDeviceBean.name = viewModel.mContext?.getString(R.string.breast_pump).toString()
                            pumpDeviceBean.productId = deviceBean.productId
                            pumpDeviceBean.uuID = deviceBean.uuid
                            pumpDeviceBean.status = 0
                            pumpDeviceBean.flag =
                                DeviceConfig.PRODUCT_TYPE_SANJAING_PUMPING
                            pumpDeviceBean.isSelect = false
                            pumpDeviceBean.devId = deviceBean.id
                            // The current entries are copied into a new list before appending, so
                            // the LiveData receives a new list instance rather than a changed old
                            // one.
                            val list = ArrayList<PumpDeviceBean>()
                            if ((viewModel.mDataListLiveData.value?.size ?: 0) > 0) {
                                viewModel.mDataListLiveData.value?.let {
                                    list.addAll(
                                        it
                                    )
                                }
                            }
                            list.add(pumpDeviceBean)
                            // This is the index of the new entry: with two pumps already listed
                            // the list size is 3 and the position is 2.
                            viewModel.mCurrentBindPosition = list.size - 1
                            viewModel.mDataListLiveData.value = list
                            // The scan is stopped before binding starts, so the bind does not run
                            // alongside an active scan.
                            ThingHomeSdk.getBleOperator().stopLeScan()
                            // The count passed is the size after the append, 3 in the example
                            // above; 1 is used only when the LiveData value is null.
                            viewModel.deviceBindBleConfig(
                                currentHomeId,
                                deviceBean.uuid,
                                viewModel.mDataListLiveData.value?.size ?: 1,
                                list
                            )
                            // This value becomes the argument of the emit call above.
                            cancellableContinuation.safeResume(ResponseBean<ScanDeviceBean>().apply {
                                status = 200
                                data = deviceBean
                            })
                        }
                    }
                })
        }
    )
}
