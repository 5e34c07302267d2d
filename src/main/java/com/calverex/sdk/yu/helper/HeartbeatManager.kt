/*
 * Keeps a map of node devices by id and a repeating timer that sends heartbeats through the work
 * station. Adding a device starts its timeout watch. stopAll cancels the timer and every device
 * timeout, then empties the map. Call setWorkStation before addDevice, because each device keeps
 * the work station it was created with.
 */
package com.calverex.sdk.yu.helper

import com.calverex.sdk.yu.api.IYuWorkStation
import com.calverex.smart.android.common.utils.L
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

object HeartbeatManager {
    private var workStation: IYuWorkStation? = null

    val devices: ConcurrentHashMap<String, NodeDevice> = ConcurrentHashMap()

    private var heartbeatJob: Job? = null

    fun getDevice(nodeId: String): NodeDevice? {
        return devices[nodeId]
    }

    fun stopAll() {
        heartbeatJob?.cancel()
        devices.forEach { (_, device) -> device.cancelTimeout() }
        devices.clear()
    }

    fun addDevice(
        nodeId: String
    ) {
        // A repeated id is ignored, so this does not restart an existing device's timeout.
        if (devices.containsKey(nodeId)) return
        val nodeDevice = NodeDevice(
            nodeId,
            workStation
        )
        devices[nodeId] = nodeDevice
        // Starts the new device's 70-second timeout watch right away.
        nodeDevice.receiveHeartbeat()
    }

    fun removeDevice(nodeId: String) {
        val device = devices.remove(nodeId)
        device?.cancelTimeout()
    }

    fun stopHeartbeatTimer() {
        L.i("Yu_J_Plugin heartbeat", "Stopping heartbeat timer")
        heartbeatJob?.cancel()
    }

    fun startHeartbeatTimer() {
        heartbeatJob?.cancel()
        heartbeatJob = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                // Waits 30 seconds between heartbeats, and sends nothing while no work station is
                // set or it is not running.
                delay(30000L)
                workStation?.takeIf { it.isRunning() }
                    ?.run { sendHeartbeatAndReschedule() }
            }
        }
    }

    // Sends a heartbeat and restarts the periodic timer from now.
    private fun sendHeartbeatAndReschedule() {
        workStation?.sendHeartbeat()
        // Cancelling the current job ends its loop at the next isActive check, so each send starts
        // a fresh 30-second wait in a new job.
        startHeartbeatTimer()
    }

    fun isDevicesEmpty(): Boolean {
        return devices.isEmpty()
    }

    fun setWorkStation(workStation: IYuWorkStation) {
        this.workStation = workStation
    }
}
