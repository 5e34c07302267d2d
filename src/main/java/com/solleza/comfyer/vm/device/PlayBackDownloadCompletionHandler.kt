/*
 * Takes a flow collector and returns at once, emitting nothing and changing no state.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class PlayBackDownloadCompletionHandler {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {

    }
}
