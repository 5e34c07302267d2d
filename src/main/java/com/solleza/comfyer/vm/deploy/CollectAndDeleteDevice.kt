/*
 * Wraps the flow in a DeleteLocalDeviceCollector, so each upstream result triggers a local device
 * delete before it is re-emitted to this collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ResponseBean<Any>>.collectAndDeleteDevice(
    flow: Flow<Any>,
    viewModel: DeviceSettingViewModel,
    currentUserId: String,
    deleteDeviceId: String,
) {
    flow.collect(DeleteLocalDeviceCollector(this, viewModel, currentUserId, deleteDeviceId))
}
