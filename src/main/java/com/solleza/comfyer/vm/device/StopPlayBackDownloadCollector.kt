/*
 * Copies each stop-download response emitted into it straight into the view model's
 * stopPlayBackDownloadResult, replacing the previous value.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class StopPlayBackDownloadCollector(private val model: MessageVideoViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        model.stopPlayBackDownloadResult.value = value
    }
}
