/*
 * Discards every clarity response, for callers that only need the setting call to run.
 */
package com.solleza.comfyer.vm.device

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.FlowCollector

object IgnoreVideoClarityCollector : FlowCollector<ResponseBean<Int>> {
    override suspend fun emit(value: ResponseBean<Int>) {
        // The result is not used
    }
}
