/*
 * Receives each countdown tick, stores it in the view model's verifyTimer and marks timerStatus as
 * counting down (2).
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.utils.LogUtils

import kotlinx.coroutines.flow.FlowCollector

internal class VerifyTimerCollector(private val model: SendVerifyCodeViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        LogUtils.e("verifyTimer collect=$value")
        model.verifyTimer.value = value
        // 2: timer counting down
        if (model.timerStatus.value != 2) {
            model.timerStatus.value = 2
        }
    }
}
