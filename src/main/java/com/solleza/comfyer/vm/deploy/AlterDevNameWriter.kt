/*
 * Forwards each rename result downstream, first saving the new device name locally when the status
 * is 200.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Persists rename when result is 200. */
internal class AlterDevNameWriter(
    private val collector: FlowCollector<ResponseBean<String>>,
    private val viewModel: DeviceSettingViewModel,
    private val uid: String,
    private val deviceId: String,
    private val alterName: String,
) : FlowCollector<ResponseBean<String>> {
    override suspend fun emit(value: ResponseBean<String>) {
        if (value.status == 200) {
            viewModel.userDeviceDao.updateDeviceName(uid, deviceId, alterName)
        }
        // Forwarded for every status, so non-200 results still reach the downstream collector
        // unchanged.
        collector.emit(value)
    }
}
