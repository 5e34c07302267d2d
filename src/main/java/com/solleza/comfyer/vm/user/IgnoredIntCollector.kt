/*
 * A flow collector for Int values that discards each value it receives.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.FlowCollector

internal object IgnoredIntCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {}
}
