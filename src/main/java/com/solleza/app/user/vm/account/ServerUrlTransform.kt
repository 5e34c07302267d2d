/*
 * Collects the Boolean no-address flow through ServerUrlTransformCollector, which turns each value
 * into service-address results and emits them to the given collector.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServerUrlTransform(
    private val flow: Flow<Boolean>,
    private val viewModel: FeedBackViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<MutableList<ServiceInfoBean>?>>) {
        flow.collect(ServerUrlTransformCollector(collector, viewModel))
    }
}
