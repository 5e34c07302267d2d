package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

/**
 * 忽略错误
 */
private suspend fun FlowCollector<ResponseBean<Any>>.ignoreChangeLoopRecordError(e: Throwable) {
}
