/*
 * Collects and discards every response, so any effect must come from the upstream steps.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 收到结果时不做处理
 */
object GetBasicFunctionInfoCollector : FlowCollector<ResponseBean<Any>> {

    override suspend fun emit(value: ResponseBean<Any>) {
    }
}
