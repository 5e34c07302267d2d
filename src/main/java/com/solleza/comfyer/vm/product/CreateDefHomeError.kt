/*
 * Builds the default-home error handler, which discards the Throwable and sets
 * mCreateDefHomeLiveData to a response whose status is -1.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.FlowCollector

fun createDefHomeError(viewModel: ProductListViewModel): suspend FlowCollector<ResponseBean<UserHomeBean?>>.(Throwable) -> Unit = {
    viewModel.mCreateDefHomeLiveData.value = ResponseBean<UserHomeBean?>().apply { status = -1 }
}
