/*
 * Sets timerStatus to 3 when the verify countdown flow finishes, logging the calling thread.
 */
package com.solleza.app.user.vm.verify

import com.solleza.hw.core.utils.LogUtils

internal fun SendVerifyCodeViewModel.onVerifyTimerCompletion() {
    LogUtils.e("onCompletion=${Thread.currentThread().name}")
    // 3: timer completed
    timerStatus.value = 3
}
