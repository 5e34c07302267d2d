/*
 * Records calculation type and time window in the inherited extra map.
 */
package com.calverex.scene.core.protocol.extra.usualimpl

import com.calverex.scene.core.protocol.extra.ExtraInfo

class DeviceCalculateDpExtra(calType: String, timeWindow: Long, maxSeconds: Long? = null) :
    ExtraInfo() {
    init {
        extra["calType"] = calType
        extra["timeWindow"] = timeWindow
        // Null leaves the maxSeconds key absent, not stored.
        maxSeconds?.let {
            extra["maxSeconds"] = it
        }

    }
}
