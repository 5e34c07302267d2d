/*
 * One-shot timer that runs notification on the call module scope once the timeout delay passes,
 * unless cancel comes first.
 */
package com.calverex.smart.call.module.api.util

import kotlinx.coroutines.Job

abstract class AbsTimer(
    override val timeout: Long,
    override val notification: () -> Unit,
    val tag: String
) :
    Timer {

    override var timerJob: Job? = null

    override fun cancel() {
        L.d(tag, "cancel")
        timerJob?.cancel()
    }

    override fun start() {
        L.d(tag, "start")
        // Only the latest job is kept, so cancel stops just that one.
        timerJob = callModuleScope.executeDelay(timeout) {
            L.d(tag, "timeout notification")
            notification()
        }
    }
}
