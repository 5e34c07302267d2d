/*
 * On a screen-flip failure, stores a response with status -1 in changeScreenFlipResult and does
 * not rethrow. The throwable's details are dropped, and nothing reaches the collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenFlipErrorHandler(
    private val viewModel: BasicFunctionsViewModel
) : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        viewModel.changeScreenFlipResult.value = ResponseBean<Any>().apply {
            status = -1
        }
    }
}
