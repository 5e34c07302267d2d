package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Collects the upstream flow and emits the device push status for each item into the given collector.
class DevicePushStatusTransform(private val upstream : Flow<Any?>, private val model : MsgNotificationSettingViewModel) : suspend (FlowCollector<ResponseBean<String>>) -> Unit {

    /**
     * Each upstream item is handed to a fresh collector that makes one push status query, so
     * downstream receives one result per upstream item, in order.
     */
    override suspend fun invoke(collector: FlowCollector<ResponseBean<String>>) {
        upstream.collect(DevicePushStatusCollector(collector , model = model))
    }
}
