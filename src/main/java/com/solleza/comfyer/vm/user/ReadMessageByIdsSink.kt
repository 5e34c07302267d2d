package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

// Collects the read result without acting on it.
internal val ReadMessageByIdsSink = object : FlowCollector<ResponseBean<Any>> {
    // Discards every emitted value; the read call is performed only for its side effect.
    override suspend fun emit(value: ResponseBean<Any>) {
    }
}
