/*
 * Collector for the default-home response flow that assigns each emitted response directly to
 * mCreateDefHomeLiveData for its observers.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.UserHomeBean
import kotlinx.coroutines.flow.FlowCollector

class CreateDefHomeCollector(private val viewModel: ProductListViewModel) :
    FlowCollector<ResponseBean<UserHomeBean?>> {
    override suspend fun emit(value: ResponseBean<UserHomeBean?>) {
        viewModel.mCreateDefHomeLiveData.value = value

    }

}
