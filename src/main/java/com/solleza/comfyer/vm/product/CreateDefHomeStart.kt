/*
 * Builds the default-home start handler, which shows the loading dialog flagged createMainDefHome,
 * the same flag createDefHomeCompletion uses to dismiss it.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.FlowCollector

fun createDefHomeStart(viewModel: ProductListViewModel): suspend FlowCollector<ResponseBean<UserHomeBean?>>.() -> Unit = {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().apply { flag = "createMainDefHome" }
}
