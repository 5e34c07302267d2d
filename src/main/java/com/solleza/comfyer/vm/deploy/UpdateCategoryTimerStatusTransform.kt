/*
 * Collecting it sends one category-status update, built from the fixed taskName, devId and state,
 * for each source value. Each response is forwarded to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpdateCategoryTimerStatusTransform(
    private val source: Flow<Any>,
    private val taskName: String,
    private val devId: String,
    private val state: TimerUpdateEnum
): suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        // Source is collected in the caller's coroutine, so the requests run one after another.
        source.collect(UpdateCategoryTimerStatusEmitter(collector, taskName, devId, state))
    }
}
