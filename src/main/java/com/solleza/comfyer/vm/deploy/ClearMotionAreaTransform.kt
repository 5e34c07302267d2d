/*
 * Builds the body of the clear-motion-area flow. It collects the upstream Int flow and passes each
 * element to ClearMotionAreaTransformCollector, which emits publish results to the given
 * collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ClearMotionAreaTransform (private val flow: Flow<Int>, private val model: MotionAreaSettingViewModel, private val jsonStr: String?   ): suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        flow.collect(ClearMotionAreaTransformCollector(collector, model, jsonStr))
    }
}
