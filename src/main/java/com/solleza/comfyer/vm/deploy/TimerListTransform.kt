/*
 * Collecting it makes every value from source trigger one timer-list fetch for devId, and each
 * fetched response goes to the given collector.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean
import com.solleza.hw.data.bean.TimingTaskBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimerListTransform(
    private val source: Flow<Any>,
    private val devId: String
): suspend (FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<ArrayList<TimingTaskBean>>>) {
        source.collect(TimerListEmitter(collector = collector, devId))
    }
}
