/*
 * Casts each upstream value to a response bean, deletes the local device row for the current user,
 * then re-emits the bean downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class DeleteDeviceCollector(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: DevicePumpSettingViewModel,
    private val devId: String
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val responseBean = value as ResponseBean<Any>
        // The deletion finishes before the emit, so downstream sees the row already gone.
        viewModel.userDeviceDao.deleteDeviceById(viewModel.mUserID.orEmpty(), devId)
        collector.emit(responseBean)
    }
}
