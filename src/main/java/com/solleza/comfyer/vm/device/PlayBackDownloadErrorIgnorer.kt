/*
 * Accepts a collector and a throwable and does nothing, so the error is neither emitted nor
 * recorded.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlayBackDownloadErrorIgnorer {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
    }
}
