/*
 * Shows the loading dialog flagged productList when showLoading is set. It sets value directly, so
 * unlike the dismiss step it has to be invoked on the main thread.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class ShowLoadingAction(
    private val showLoading: Boolean,
    private val model: ProductListViewModel,
) : suspend (FlowCollector<ArrayList<UserDeviceBean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ArrayList<UserDeviceBean>>) {
        if (showLoading) {
            model.loadingChange.showDialog.value = LoadingChangeBean().also {
                it.flag = "productList"
            }
        }
    }
}
