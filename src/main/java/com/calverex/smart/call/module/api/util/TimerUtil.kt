package com.calverex.smart.call.module.api.util

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

//执行倒计时
fun CoroutineScope.countdown(delayMillis: Long, block: (String) -> Unit): Job = launch {
    // Despite the name, timerFlow emits whole seconds elapsed since launch, so the text counts up
    // from 00:00:00, refreshed every delayMillis.
    timerFlow(SystemClock.elapsedRealtime(), delayMillis).collect {
        // Hours are not wrapped at 24, so 90061 seconds formats as 25:01:01.
        val hour = it / 3600;
        val min = it % 3600 / 60;
        val second = it % 60;
        block(
            java.lang.String.format(
                "%02d:%02d:%02d",
                hour,
                min,
                second
            )
        )
    }
}

//开启协程延时一次操作
private fun delayFlow(delayMillis: Long) = flow {
    delay(delayMillis)
    // There is only one emit, so block runs once after delayMillis unless the Job is cancelled
    // first.
    emit(Unit)
}

fun CoroutineScope.executeDelay(delayMillis: Long, block: () -> Unit): Job = launch {
    delayFlow(delayMillis).collect {
        block()
    }
}

//内部协程flow
private fun timerFlow(startMill: Long, delayMillis: Long) = flow {
    // The loop stops only when the collecting coroutine is cancelled.
    while (true) {
        // Integer division drops partial seconds.
        emit((SystemClock.elapsedRealtime() - startMill) / 1000)
        delay(delayMillis)
    }
}
