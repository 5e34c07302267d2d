/*
 * When invoked as a transform body, it collects the source flow and routes every element through a
 * delete-device collector for the given view model and device id.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeleteDeviceTransform(
    private val flow: Flow<Any?>,
    private val viewModel: DevicePumpSettingViewModel,
    private val devId: String
) {

    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(DeleteDeviceCollector(collector, viewModel, devId))
    }
}
