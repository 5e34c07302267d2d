/*
 * Error handler shaped like a catch action; its empty body swallows the throwable and emits
 * nothing.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class GetLastDpsDataErrorHandler : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>, throwable: Throwable) {  }
}
