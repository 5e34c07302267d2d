/*
 * A collector that accepts every Int it receives and does nothing with it.
 */
package com.solleza.comfyer.vm.device

import kotlinx.coroutines.flow.FlowCollector

private object NoOpIntCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {}
}
