/*
 * Sets a show-dialog event tagged "logout" directly on the view model's loading state, paired with
 * dismissLogoutDialog's event that carries the same flag.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<ResponseBean<Any>>.showLogoutDialog(viewModel: ProductListViewModel) {
    viewModel.loadingChange.showDialog.value = LoadingChangeBean().also {
        it.flag = "logout"
    }
}
