/*
 * Collects the trigger flow through LogoutRequestCollector, emitting one SDK logout result into
 * this collector for each upstream value.
 */
package com.solleza.comfyer.vm.product

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private suspend inline fun FlowCollector<ResponseBean<Any>>.logoutRequest(flow: Flow<Any?>) {
    flow.collect(LogoutRequestCollector(this))
}
