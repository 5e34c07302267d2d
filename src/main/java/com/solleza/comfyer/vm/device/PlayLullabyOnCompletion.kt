/*
 * Completion hook for the lullaby flow; its empty body does nothing on normal end, cancellation or
 * failure.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean

import kotlinx.coroutines.flow.FlowCollector

internal class PlayLullabyOnCompletion : suspend (FlowCollector<ResponseBean<Any>>, Throwable?) -> Unit {
    override suspend fun invoke(c: FlowCollector<ResponseBean<Any>>, it: Throwable?) {
    }
}
