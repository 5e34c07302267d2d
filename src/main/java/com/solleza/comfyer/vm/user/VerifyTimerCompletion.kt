/*
 * Runs when the timer flow ends: it logs the thread name and sets timerStatus to 3.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

internal class VerifyTimerCompletion(
    private val viewModel: AccountVerifyCodeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<Int>, e: Throwable?) {
        LogUtils.e("onCompletion=" + Thread.currentThread().name)
        // e is not read, so an error ending sets the same status as a normal one.
        viewModel.timerStatus.value = 3
    }

}
