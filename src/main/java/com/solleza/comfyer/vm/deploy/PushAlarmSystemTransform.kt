package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow and emits the alarm-system push status for each item into the given collector.
class PushAlarmSystemTransform(private val upstream : Flow<Any?>, private val model : MsgNotificationSettingViewModel) : suspend (FlowCollector<ResponseBean<Any?>>) -> Unit {

    /**
     * One alarm-system query per upstream item; results reach the collector in upstream order.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Any?>>) {
        upstream.collect(PushAlarmSystemCollector(collector , model = model))
    }
}
