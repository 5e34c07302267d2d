/*
 * Handles a failed download flow by setting the view model's start-download result to a status -1
 * response; neither the throwable nor the collector is used.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlayBackDownloadErrorHandler(
    private val viewModel: MessageVideoViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        viewModel.startPlayBackDownloadResult.value = ResponseBean<Any>().apply { status = -1 }
    }
}
