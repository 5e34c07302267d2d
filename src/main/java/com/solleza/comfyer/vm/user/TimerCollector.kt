/*
 * Copies each Int the flow emits into the view model's verifyTimer and marks timerStatus as 2.
 */
package com.solleza.comfyer.vm.user

import kotlinx.coroutines.flow.FlowCollector

internal class TimerCollector<T>(
    private val viewModel: AccountVerifyCodeViewModel
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.verifyTimer.value = value
        // The check skips writing a status that is already 2.
        if (viewModel.timerStatus.value != 2) {
            viewModel.timerStatus.value = 2
        }
    }
}
