/*
 * Its invoke signature fits a flow {} block. Collecting it runs the Int upstream through
 * PushStatusOpenCollector, so each Int becomes one push-switch result downstream.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PushStatusOpenTransform constructor(private val flow: Flow<Int>, private val isOpen: Boolean) : suspend (FlowCollector<ResponseBean<Boolean>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ResponseBean<Boolean>>) {
        flow.collect(PushStatusOpenCollector<Int>(collector, isOpen))
    }
}
