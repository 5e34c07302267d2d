/*
 * Serves as the flow builder block for the delete pipeline. It collects the given upstream flow
 * through a DeleteMessageFlowCollector, so each upstream emission becomes one delete result passed
 * to the downstream collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除消息流转事件
 */
internal class DeleteMessageTransform(private val thisTransform: Flow<Any>, private val msgType: Int, private val mIds : List<String>, private val mSrcIds : List<String>, private val signSelect: Boolean) : suspend (FlowCollector<ResponseBean<DelResultBean>>)->Unit{
    override suspend fun invoke(collector: FlowCollector<ResponseBean<DelResultBean>>) {
        thisTransform.collect(DeleteMessageFlowCollector(collector, msgType, mIds, mSrcIds, signSelect))
    }
}
