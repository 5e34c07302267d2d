/*
 * Collects the upstream service-info flow through ServerUrlCollector, so the caller's collector
 * gets each response after the caching step.
 */
package com.solleza.app.user.vm.account

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.ServiceInfoBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServerUrlTransform(
    private val thisTransform: Flow<ResponseBean<List<ServiceInfoBean>>>,
    private val model: FeedBackViewModel
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<List<ServiceInfoBean>>>) =
        thisTransform.collect(ServerUrlCollector(collector, model))
}
