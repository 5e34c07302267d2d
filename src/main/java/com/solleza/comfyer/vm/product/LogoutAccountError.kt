/*
 * Handles a failed logout by publishing a response with status -1 on the view model's mUserLogout.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

internal class LogoutAccountError(private val model: ProductListViewModel){
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>, e: Throwable) {
        val responseBean = ResponseBean<Any>()
        // -1 separates this path from the status 200 that LogoutCallback reports.
        responseBean.status = -1
        model.mUserLogout.value = responseBean
    }
}
