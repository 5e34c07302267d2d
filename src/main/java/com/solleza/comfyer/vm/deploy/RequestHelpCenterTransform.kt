package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowAction that maps each emission to a ResponseBean with queryAllBizDomains result.
 */
class RequestHelpCenterTransform(
    private val source: Flow<Any?>
) : suspend (FlowCollector<ResponseBean<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        // Collecting the source here ties the query's lifetime to this flow: cancelling the
        // collector cancels the pending query wait.
        source.collect(RequestHelpCenterTransformCollector(collector))
    }
}
