/*
 * Stores both temperature units, dpScale and the convertTemp map; unlike TempExtra, every key is
 * always set.
 */
package com.calverex.scene.core.protocol.extra.usualimpl

import com.calverex.scene.core.protocol.extra.ExtraInfo

class DeviceTempDpExtra(
    tempUnit: String,
    originTempUnit: String,
    dpScale: Int,
    convertTemp: Map<String, Int>
) : ExtraInfo() {

    init {
        extra["tempUnit"] = tempUnit
        extra["originTempUnit"] = originTempUnit
        extra["dpScale"] = dpScale
        extra["convertTemp"] = convertTemp
    }
}
