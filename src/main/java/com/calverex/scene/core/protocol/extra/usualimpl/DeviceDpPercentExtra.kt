/*
 * Stores a single dpId-to-percent pair under the percent key of the inherited map.
 */
package com.calverex.scene.core.protocol.extra.usualimpl

import com.calverex.scene.core.protocol.extra.ExtraInfo

class DeviceDpPercentExtra(dpId: String, percent: String): ExtraInfo() {

    init {
        extra["percent"] = mapOf(dpId to percent)
    }
}
