/*
 * Ignores the incoming response and sets the view model's logout result to a new response with
 * status 200, so every emission reports success.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

private class LogoutUserCollector(private val viewModel: ProductListViewModel) :
    FlowCollector<ResponseBean<Any>> {
    override suspend fun emit(value: ResponseBean<Any>) {
        viewModel.mUserLogout.value = ResponseBean<Any>().also { it.status = 200 }
    }
}
