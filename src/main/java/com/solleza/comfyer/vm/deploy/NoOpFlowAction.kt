/*
 * Suspend action that emits nothing to its ResponseBean<Any> collector, so a flow built on it
 * stays empty.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * No-op FlowAction.
 */
internal class NoOpFlowAction : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {}
}
