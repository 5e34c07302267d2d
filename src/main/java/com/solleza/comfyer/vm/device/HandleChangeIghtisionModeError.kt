/*
 * Stores a status -1 ResponseBean in changeIghtisionModeResult, whatever the Throwable was.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 设置模式报错
 */
private suspend fun FlowCollector<ResponseBean<Any>>.handleChangeIghtisionModeError(
    model: DeviceLivePanelViewModel,
    e: Throwable,
) {
    //默认返回一个状态码为-1的请求结果
    val bean = ResponseBean<Any>()
    bean.status = -1
    // Set on the model directly, so nothing goes through the receiving collector.
    model.changeIghtisionModeResult.value = bean
}
