/*
 * Contract for a cancellable timeout that exposes its running job.
 */
package com.calverex.smart.call.module.api.util

import kotlinx.coroutines.Job

interface Timer {

    val timeout: Long

    val notification: () -> Unit

    var timerJob: Job?

    fun start()

    fun cancel()
}
