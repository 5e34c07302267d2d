/*
 * Posts a dismiss-dialog event tagged "logout" to the view model's loading state, matching the
 * flag that showLogoutDialog sets when the dialog opens.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<ResponseBean<Any>>.dismissLogoutDialog(viewModel: ProductListViewModel) {
    viewModel.loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
        it.flag = "logout"
    })
}
