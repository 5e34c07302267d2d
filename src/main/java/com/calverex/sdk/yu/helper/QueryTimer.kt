/*
 * Debounces device queries: each start drops any pending query and calls listener.query once after
 * 3 seconds, so rapid repeated starts query only the last listener.
 */
package com.calverex.sdk.yu.helper

import com.calverex.sdk.device.DeviceQueryListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object QueryTimer {
    private var job: Job? = null

    fun start(listener: DeviceQueryListener) {
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            if (isActive) {
                delay(3000)
                listener.query()
                // Ends the job as cancelled once the query has run.
                coroutineContext[Job]?.cancel()
            }
        }
    }
}
