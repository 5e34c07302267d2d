/*
 * Stores one dpId-to-displayValue pair under a key derived from the capability.
 */
package com.calverex.scene.core.protocol.extra.usualimpl

import com.calverex.scene.core.protocol.extra.ExtraInfo

class DeviceDpCapabilityExtra(capability: String?, dpId: String, displayValue: String) :
    ExtraInfo() {

    init {
        // Example: temp becomes kelvin, and null becomes an empty key.
        var cap = when (capability) {
            "temp" -> "kelvin"
            null -> ""
            else -> capability
        }
        extra[cap] = mapOf(dpId to displayValue)
    }
}
