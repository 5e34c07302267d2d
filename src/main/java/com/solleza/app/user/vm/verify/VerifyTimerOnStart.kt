/*
 * Sets timerStatus to 1 as the countdown flow starts, logging the calling thread.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.utils.LogUtils

internal fun SendVerifyCodeViewModel.onVerifyTimerStart() {
    LogUtils.e("onStart=${Thread.currentThread().name}")
    // 1: timer started
    timerStatus.value = 1
}
