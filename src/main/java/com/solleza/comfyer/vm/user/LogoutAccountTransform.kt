/*
 * Wraps the logout source flow as a flow-builder block: collecting it sends each item through
 * LogoutAccountCollector, which clears local account state before emitting to collector.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.data.bean.ResponseBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LogoutAccountTransform(
    private val source: Flow<Any>,
    private val viewModel: UserInfoViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<ResponseBean<Any>>) {
        source.collect(LogoutAccountCollector(collector, viewModel))
    }
}
