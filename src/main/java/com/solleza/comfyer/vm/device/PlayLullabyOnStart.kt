/*
 * Start hook for the lullaby flow; its empty body emits nothing before upstream items arrive.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class PlayLullabyOnStart :
    suspend (FlowCollector<ResponseBean<Any>>) -> Unit {
    override suspend fun invoke(c: FlowCollector<ResponseBean<Any>>) {
    }
}
