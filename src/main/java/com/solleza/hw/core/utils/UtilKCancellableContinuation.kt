package com.solleza.hw.core.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes [continuation] with [data] once: a cancellable continuation that is no longer active
 * (cancelled, or already resumed by an earlier callback) is left alone instead of throwing.
 */
fun <T> safeResume(continuation: Continuation<T>, data: T) {
    UtilKCancellableContinuation.safeResume(continuation, data)
}

object UtilKCancellableContinuation {
    @JvmStatic
    fun <T> safeResume(continuation: Continuation<T>, data: T) {
        // A cancelled or already resumed cancellable continuation is skipped; any other
        // continuation is resumed, and a second resume of it throws.
        if (continuation is CancellableContinuation<*> && !continuation.isActive) {
            return
        }
        continuation.resume(data)
    }
}
