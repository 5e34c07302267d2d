/*
 * Holds one network's readings and turns them into a signal level.
 */
package com.calverex.smart.activator.core.kit.bean

import java.io.Serializable

class ThingActiveWifiInfoBean(
    val ssid: String? = null,
    val rssi: Int = 0,
    val sec: Int = 0,
    val signalStrengthLevel: Int = -1,
    val sourceType: Int = 0
) : Serializable {

    val signalLevel: Int
        get() {
            // A non-negative preset level is returned as is; the default of -1 means fall back to
            // rssi.
            if (signalStrengthLevel >= 0) {
                return signalStrengthLevel
            }

            // Buckets rssi into bars: for example, -70 falls in -77..-67 and gives 2. Values above
            // 0 or below -88 give 0.
            return when (rssi) {
                in -88..-78 -> 1
                in -77..-67 -> 2
                in -66..-56 -> 3
                in -55..0 -> 4
                else -> 0
            }
        }

    override fun toString(): String {
        return "ThingActiveWifiInfoBean(ssid:$ssid,rssi:$rssi,sec:$sec,signalStrengthLevel:$signalStrengthLevel)"
    }
}
