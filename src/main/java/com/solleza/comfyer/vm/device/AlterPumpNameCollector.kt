package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class AlterPumpNameCollector<T>(
    private val collector: FlowCollector<ResponseBean<String>>,
    private val viewModel: DevicePumpSettingViewModel,
    private val uid: String,
    private val deviceId: String,
    private val alterName: String
) : FlowCollector<ResponseBean<String>> {

    override suspend fun emit(value: ResponseBean<String>) {
        /*在这里更新数据库*/
        if (value.code == 200) {
            // The local name is written only after the server reports code 200, so a failed
            // rename leaves the stored name unchanged.
            viewModel.userDeviceDao.updateDeviceName(uid, deviceId, alterName)
        }
        // Every response is forwarded downstream, including non-200 ones, so the caller still sees
        // failures.
        collector.emit(value)

    }
}
