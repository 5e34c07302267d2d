/*
 * Collector that copies each emitted start-recording response into startRecordClickResult, so
 * results from startRecord reach the view model's observers.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class StartRecordCollector(
    private val model: CameraPlaybackViewModel
) : FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.startRecordClickResult.value = value
    }
}
