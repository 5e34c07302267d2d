/*
 * Resumes a continuation with a value; the onCancel form resumes only an active cancellable
 * continuation, calls onCancel for an inactive one, and does nothing for any other continuation.
 */
package com.solleza.hw.core.utils

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

fun <T> Continuation<T>.safeResume(data: T) {
    UtilKCancellableContinuation.safeResume(this, data)
}

fun <T> Continuation<T>.safeResume(data: T, onCancel: () -> Unit) {
    if (this is CancellableContinuation<*>) {
        if (this.isActive) {
            (this as Continuation<T>).resume(data)
        } else {
            onCancel()
        }
    }
}
