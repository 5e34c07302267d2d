/*
 * Shows the loading dialog tagged "changeScreenFlip" when the screen-flip flow starts.
 * ScreenFlipDismissHandler later hides it by matching that same flag.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenFlipShowLoading(
    private val viewModel: BasicFunctionsViewModel
) : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply {
            flag = "changeScreenFlip"
        }
    }
}
