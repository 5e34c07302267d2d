/*
 * Watches one node's heartbeats. Each heartbeat cancels any pending 70-second check and starts a
 * new one. A check that runs to the end marks the node offline through the work station.
 */
package com.calverex.sdk.yu.helper

import com.calverex.sdk.yu.api.IYuWorkStation
import com.calverex.smart.android.common.utils.L
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NodeDevice(
    val id: String,
    private val workStation: IYuWorkStation?,
) {
    @Volatile
    private var heartbeatReceived = false

    private var timeoutJob: Job? = null

    fun receiveHeartbeat() {
        L.d("Yu_J_Plugin heartbeat", "NodeDevice $id received heartbeat")
        // Nothing here clears this flag once it is set, so it only makes resetTimeout do nothing
        // until the first heartbeat.
        heartbeatReceived = true
        resetTimeout()
    }

    private fun startTimeoutCheck() {
        timeoutJob = CoroutineScope(Dispatchers.IO).launch {
            // Cancelling this job interrupts the delay. A check replaced by a newer heartbeat, or
            // stopped by cancelTimeout, therefore never reaches the offline call.
            delay(70000L)
            L.d("Yu_J_Plugin heartbeat", "NodeDevice $id checking heartbeats")
            // A timeout job that is still running was not cancelled by a newer heartbeat.
            val job = this@NodeDevice.timeoutJob
            if (job?.isCompleted == false) {
                L.i(
                    "Yu_J_Plugin heartbeat",
                    "NodeDevice $id did not receive heartbeat in time, setting devices offline"
                )
                workStation?.offlineYuDevice(id)
            } else {
                L.d("Yu_J_Plugin heartbeat", "NodeDevice $id received heartbeat in time")
            }
        }
    }

    fun cancelTimeout() {
        timeoutJob?.cancel()
    }

    fun resetTimeout() {
        if (!heartbeatReceived) return
        timeoutJob?.cancel()
        startTimeoutCheck()
    }
}
