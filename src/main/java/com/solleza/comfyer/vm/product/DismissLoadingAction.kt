/*
 * Posts a dismiss-dialog event flagged productList when showLoading is set, whether or not there
 * was an error. The flag matches the one ShowLoadingAction uses, and postValue allows it to run
 * off the main thread.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.LoadingChangeBean
import com.solleza.hw.data.bean.UserDeviceBean
import kotlinx.coroutines.flow.FlowCollector

internal class DismissLoadingAction(
    private val showLoading: Boolean,
    private val model: ProductListViewModel,
) : suspend (FlowCollector<ArrayList<UserDeviceBean>>, Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<ArrayList<UserDeviceBean>>,
        error: Throwable?,
    ) {
        if (showLoading) {
            model.loadingChange.dismissDialog.postValue(LoadingChangeBean().also {
                it.flag = "productList"
            })
        }
    }
}
