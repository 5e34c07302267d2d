/*
 * Collects the upstream flow through LogoutTransformCollector, which signs out of the SDK and
 * emits its result here.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ResponseBean<Any>>.logoutTransform(flow: Flow<Any?>) {
    flow.collect(LogoutTransformCollector(this))
}
