/*
 * Final sink of the delete pipeline: each ResponseBean result is written to the view model's
 * delMessageResult holder, which replaces the previous value.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.DelResultBean
import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 删除消息流收集器
 */
internal class DeleteMessageResultCollector<T>(private val model: MessageCenterViewModel) :FlowCollector<ResponseBean<DelResultBean>>{
    override suspend fun emit(value: ResponseBean<DelResultBean>) {
        model.delMessageResult.value=value
    }
}
