/*
 * Error handler with the same empty body as GetLastModeDpsDataErrorHandler: the throwable is
 * dropped and nothing is emitted.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class GetLastModeDpsDataErrorHandler2 : suspend (FlowCollector<ResponseBean<Any>>, Throwable) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>, throwable: Throwable) {  }
}
