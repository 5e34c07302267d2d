/*
 * Builds the default-home completion handler, which posts a createMainDefHome dismiss request
 * matching the dialog createDefHomeStart shows, and ignores the Throwable, so failures dismiss
 * too.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.FlowCollector

fun createDefHomeCompletion(viewModel: ProductListViewModel): suspend FlowCollector<ResponseBean<UserHomeBean?>>.(Throwable?) -> Unit = {
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().apply { flag = "createMainDefHome" })
}
