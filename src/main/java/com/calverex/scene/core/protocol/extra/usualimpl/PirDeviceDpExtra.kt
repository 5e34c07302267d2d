/*
 * Stores the given dpValue under the delayTime key.
 */
package com.calverex.scene.core.protocol.extra.usualimpl

import com.calverex.scene.core.protocol.extra.ExtraInfo

class PirDeviceDpExtra(dpValue: String) : ExtraInfo() {
    init {
        extra["delayTime"] = dpValue
    }
}
