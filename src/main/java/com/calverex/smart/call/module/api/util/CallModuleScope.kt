/*
 * Shared coroutine scope backed by a pool with a single thread, so all work launched in it runs
 * one task at a time on CallModuleThread.
 */
package com.calverex.smart.call.module.api.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal val CallModulePool = ThreadPoolExecutor(
    1, 1, 10L, TimeUnit.SECONDS, LinkedBlockingQueue()
) {
    Thread(it, "CallModuleThread")
}
val CALL_MODULE by lazy {
    CallModulePool.asCoroutineDispatcher()
}

/**
 * SupervisorJob keeps one failing child from cancelling the scope's other jobs.
 */
val callModuleScope = CoroutineScope(SupervisorJob() + CALL_MODULE)
