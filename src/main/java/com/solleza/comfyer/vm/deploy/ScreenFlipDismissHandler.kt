/*
 * Hides the loading dialog tagged "changeScreenFlip", the same flag ScreenFlipShowLoading sets,
 * when the screen-flip flow ends. The collector and throwable are not used.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenFlipDismissHandler(
    private val viewModel: BasicFunctionsViewModel
) : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ResponseBean<Any>>,
        e: Throwable
    ) {
        viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply {
            flag = "changeScreenFlip"
        })
    }
}
