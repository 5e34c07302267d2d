/*
 * Runs one countdown for a doorbell call, measured from the call's own start time, and ends the
 * call when it expires. Each call to scheduleTimeout replaces any pending countdown on
 * timeoutHandler. When the countdown fires, it marks callModel canceled, tells every
 * DoorBellManager observer, and releases this timer's session.
 */
package com.calverex.smart.camera.middleware

import android.os.Handler

import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel
import com.calverex.smart.android.network.util.TimeStampManager
import com.calverex.smart.camera.utils.chaos.L

class DoorBellCallTimer {

    val callModel = ThingDoorBellCallModel()
    val unusedHandler = Handler()
    val timeoutHandler = Handler()

    fun scheduleTimeout() {
        // Clearing the handler first leaves at most one pending timeout, so rescheduling restarts
        // the countdown rather than adding a second one.
        timeoutHandler.removeCallbacksAndMessages(null)
        val devId = callModel.devId
        val defaultTimeout = DoorBellConfig.ringTimeOut
        // A per-device value from the data source takes precedence, and the global default applies
        // when there is no data source or it returns null.
        val timeoutSec = DoorBellConfig.dataSource?.getDoorbellRingTimeOut(devId, defaultTimeout)
            ?: defaultTimeout
        val delayMs = (timeoutSec * 1000).toLong()
        val now = TimeStampManager.instance().currentTimeStamp * 1000L
        val elapsed = now - callModel.time
        val remaining = delayMs - elapsed
        // The wait is the time left since the call started. For a 30 s timeout and a call that
        // began 12000 ms ago, the wait is 30000 - 12000 = 18000 ms. A start time later than now
        // would make it exceed 30000, so it is capped at the full timeout.
        val effective = if (remaining > delayMs) delayMs else remaining
        L.i(
            "ThingIPCDoorBellManager",
            callModel.messageId + " doorbell countdown: " + delayMs + "-(" +
                TimeStampManager.instance().currentTimeStamp * 1000L + "-" +
                callModel.time + ")" + "=" + effective
        )
        timeoutHandler.postDelayed({
            L.e("ThingIPCDoorBellManager", callModel.messageId + " doorbell time out")
            callModel.isCanceled = true
            val observers = DoorBellManager.allObservers
            // Looping over a copied list lets observers register or unregister inside their
            // callbacks without disturbing this loop.
            for (observer in observers.toList()) {
                observer.doorBellCallDidCanceled(callModel, true)
            }
            DoorBellManager.releaseCallSession(this)
        }, effective)
    }
}
