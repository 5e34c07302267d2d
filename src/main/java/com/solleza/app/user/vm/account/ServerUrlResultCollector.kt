/*
 * Publishes each service-address ResponseBean from the flow to the view model's resultServiceUrl,
 * the same field ServerUrlErrorHandler writes on failure.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean

import kotlinx.coroutines.flow.FlowCollector

class ServerUrlResultCollector(private val viewModel: FeedBackViewModel) :
    FlowCollector<ResponseBean<MutableList<ServiceInfoBean>?>> {
    override suspend fun emit(value: ResponseBean<MutableList<ServiceInfoBean>?>) {
        viewModel.resultServiceUrl.value = value as ResponseBean<List<ServiceInfoBean>>
    }
}
