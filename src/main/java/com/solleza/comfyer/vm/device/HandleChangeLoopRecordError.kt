/*
 * Stores a status -1 ResponseBean in changeLoopRecordResult, whatever the Throwable was.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 循环录像操作异常
 */
private suspend fun FlowCollector<ResponseBean<Any>>.handleChangeLoopRecordError(
    model: DeviceLivePanelViewModel,
    e: Throwable,
) {
    //默认返回一个状态码为-1的请求结果
    val bean = ResponseBean<Any>()
    // Readers can tell this -1 apart from the 200 that LoopRecordResultCallback sets on success.
    bean.status = -1
    model.changeLoopRecordResult.value = bean
}
