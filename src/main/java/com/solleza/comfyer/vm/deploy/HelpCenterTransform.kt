/*
 * Acts as a transform body: it collects the upstream Int flow through a collector that swaps each
 * value for a help-center domain response sent downstream.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 内层 transform：收集上游 Int 流，每个值换成帮助中心域名结果。
 */
internal class HelpCenterTransform(
    private val flow: Flow<Int>,
) : suspend (FlowCollector<ResponseBean<String>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        flow.collect(HelpCenterTransformCollector(collector = collector))
    }
}
