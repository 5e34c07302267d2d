/*
 * Sets the view model's timerStatus to 1 when the countdown begins, after logging the thread it
 * runs on.
 */
package com.solleza.comfyer.vm.user

import com.solleza.hw.core.utils.LogUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * 倒计时
 * 1s回调一次
 */
internal class TimerOnStart(
    private val model: AccountVerifyCodeViewModel
) {
    suspend operator fun invoke(flowCollector: FlowCollector<Int>) {
        LogUtils.e("onStart=${Thread.currentThread().name}")
        model.timerStatus.value = 1
    }
}
