/*
 * Publishes the stored volume to the device each time an Int arrives, suspends until the device
 * callback answers, then passes that response on to the wrapped collector.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine

internal class VolumePublisher(
    private val collector: FlowCollector<ResponseBean<Any>>,
    private val viewModel: DeviceLivePanelViewModel,
    private val volume: Int
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        value

        // Publishes the volume data point and emits the device's reply
        collector.emit(suspendCancellableCoroutine { continuation ->
            viewModel.mAppService!!.publishDps(
                "basic_device_volume",
                volume,
                VolumeAdjustmentCallback(continuation)
            )
        })
    }
}
