/*
 * Singleton collector whose emit drops every ResponseBean, so collection only runs the flow's side
 * effects.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

object GetLastModeDpsDataCollector : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {}
}
