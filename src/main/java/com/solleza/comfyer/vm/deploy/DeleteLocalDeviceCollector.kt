/*
 * Forwards each value to the wrapped collector after deleting the user's stored device record.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class DeleteLocalDeviceCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val vm: DeviceSettingViewModel,
    private val currentUserId: String,
    private val deleteDeviceId: String,
) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        value as ResponseBean<Any>
        // Runs before the emit, so downstream sees the result only after the local record is gone.
        vm.userDeviceDao.deleteDeviceById(currentUserId, deleteDeviceId)
        collector.emit(value)
    }
}
