/*
 * Given any error, discards it and stores a status -1 response in the view model's setMuteResult.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

class SetMuteErrorHandler(
    private val model: MessageVideoViewModel
) {
    suspend fun handle(collector: FlowCollector<ResponseBean<Int>>, e: Throwable) {
        model.setMuteResult.value = ResponseBean(status = -1)
    }
}
