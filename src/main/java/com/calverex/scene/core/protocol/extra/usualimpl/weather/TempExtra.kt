/*
 * Stores weather temperature settings with the city name; tempUnit, convertTemp and cityName are
 * always set.
 */
package com.calverex.scene.core.protocol.extra.usualimpl.weather

import com.calverex.scene.core.protocol.extra.ExtraInfo

class TempExtra(tempUnit: String, convertTemp: Map<String, Int>, originTempUnit: String?, dpScale: Int?, cityName: String) : ExtraInfo() {
    init {
        extra["tempUnit"] = tempUnit
        extra["convertTemp"] = convertTemp
        // Null source unit or dpScale leaves that key absent.
        originTempUnit?.let {
            extra["originTempUnit"] = it
        }
        dpScale?.let {
            extra["dpScale"] = it
        }
        extra["cityName"] = cityName

    }
}
