/*
 * Turns any flow into a flow of publish responses. Each collection of the transform collects the
 * wrapped flow again and publishes basic_osd with the fixed isOn once per upstream value.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * 每个上游值都会发布一次 basic_osd（时间水印开关），并把响应发给下游
 */
private suspend fun Flow<Any>.collectInto(
    collector: FlowCollector<ResponseBean<Any>>,
    model: BasicFunctionsViewModel,
    isOn: Boolean,
) {
    // Runs inside the flow builder's collector, so emissions stay in the collecting coroutine and
    // reach the consumer in upstream order.
    collect(
        ChangeTimeWatermarkCollector(
            downstream = collector,
            model = model,
            isOn = isOn,
        )
    )
}
/**
 * Delegating to a cold flow means nothing is published until a terminal operator collects it.
 */
class ChangeTimeWatermarkTransform(
    wrapped: Flow<Any>,
    model: BasicFunctionsViewModel,
    isOn: Boolean,
) : Flow<ResponseBean<Any>> by flow(
    block = { wrapped.collectInto(this, model, isOn) },
)
