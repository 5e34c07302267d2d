/*
 * Catch handler that turns any failed mode change into a new ResponseBean with status -1 and
 * stores it in changePlayLullabyModeResult; it emits nothing downstream.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class PlayLullabyModeErrorHandler(private val viewModel: DeviceLivePanelViewModel) :
    suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(c: FlowCollector<ResponseBean<Any>>, it: Throwable) {
        val result = ResponseBean<Any>()
        result.status = -1
        viewModel.changePlayLullabyModeResult.value = result
    }
}
