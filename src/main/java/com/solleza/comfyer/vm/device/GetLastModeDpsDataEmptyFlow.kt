/*
 * Flow body that returns without emitting anything, so a flow built from it completes with no
 * values.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

class GetLastModeDpsDataEmptyFlow : suspend (FlowCollector<ResponseBean<Any>>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<ResponseBean<Any>>) {  }
}
