/*
 * Transform body that publishes the indicator state isOn for every Int from the upstream flow and
 * forwards each resulting response to the downstream collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IndicatorLightsTransform(
    private val flow: Flow<Int>,
    private val viewModel: BasicFunctionsViewModel,
    private val isOn: Boolean
) : suspend (FlowCollector<ResponseBean<Any?>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any?>>) {
        flow.collect(IndicatorLightsTransformCollector(collector, viewModel, isOn))
    }
}
