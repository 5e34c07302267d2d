package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 循环录像操作的空回调，不做任何处理
 */
private suspend fun FlowCollector<ResponseBean<Any>>.completeChangeLoopRecord() {
}
