/*
 * Error handler taking a collector and a throwable; its body is empty, so the error ends the flow
 * with nothing emitted.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class GetLastModeDpsDataErrorHandler : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>, throwable: Throwable) {  }
}
