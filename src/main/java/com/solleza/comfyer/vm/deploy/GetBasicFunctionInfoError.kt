/*
 * Swallows any exception without emitting, logging or changing any state.
 */
package com.solleza.comfyer.vm.deploy

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * 出错时不做处理
 */
class GetBasicFunctionInfoError {

    suspend operator fun FlowCollector<ResponseBean<Any>>.invoke(e: Throwable) {
    }
}
