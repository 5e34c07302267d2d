// Stand-in for the call module's HeartBeatTimer: during a call, the time until the next heartbeat is due.
package com.calverex.smart.call.module.api.util

class HeartBeatTimer(notification: () -> Unit) : AbsTimer(HEARTBEAT_TIMEOUT, notification, "HeartBeatTimer") {
    companion object {
        const val HEARTBEAT_TIMEOUT = 30_000L
    }
}
