/*
 * Sits between the upstream mute flow and a downstream collector: it saves the device's mute state
 * when a result succeeds, then passes every result on unchanged.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/** Collector that intercepts result, updates mute in DB on success, then forwards. */
internal class MuteTransformCollector(
    private val collector: FlowCollector<ResponseBean<Int>>,
    private val viewModel: DeviceLivePanelViewModel,
    private val devId: String,
    private val isMute: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val result = value as ResponseBean<Int>
        if (result.status == 200) {
            // An isMute of 1 is saved as true and any other value as false.
            viewModel.mDeviceDao.updateDeviceMute(
                viewModel.mUserInfo.value?.uid ?: "",
                devId,
                isMute == 1,
            )
        }
        collector.emit(result)
    }
}
