/*
 * Singleton collector whose emit discards every ResponseBean, so collecting only drives upstream
 * work.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

object GetLastDpsDataCollector : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {}
}
