/*
 * Runs blocks on a Handler for a named shared looper from ThreadEnv, on its io executor, or on the
 * UI thread; the default name keys one shared looper.
 */
package com.calverex.smart.common.ktx

import android.os.Handler
import android.os.Looper

import com.calverex.smart.asynclib.schedulers.ThreadEnv

private const val SHARED_LOOPER = "runner-ktx"

fun getSharedLooper(): Looper {
    return getNamedLooper(SHARED_LOOPER)
}

fun getNamedLooper(name: String): Looper {
    return ThreadEnv.getShareLooper(name)
}

fun runOnSharedThread(runner: () -> Unit) {
    return runOnNamedThread(SHARED_LOOPER, runner)
}

fun runOnNamedThread(name: String, runner: () -> Unit) {
    Handler(getNamedLooper(name)).post {
        runner.invoke()
    }
}

fun runOnWorkerThread(runner: () -> Unit) {
    ThreadEnv.io().execute {
        runner.invoke()
    }
}

fun runOnUiThread(runner: () -> Unit) {
    // When the caller is already on the main thread, the block runs at once and synchronously;
    // otherwise it is queued on ThreadEnv's ui executor.
    if (Looper.myLooper() == Looper.getMainLooper()) {
        runner.invoke()
        return
    }
    ThreadEnv.ui().execute { runner.invoke() }
}
