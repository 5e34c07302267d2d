/*
 * Collector for the nickname flow that discards every Int it receives.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.FlowCollector

object TuyaNickNameSink : FlowCollector<Int> {
    override suspend fun emit(value: Int) {}
}
