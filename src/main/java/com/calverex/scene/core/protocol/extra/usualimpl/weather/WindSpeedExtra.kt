/*
 * Stores the city name and wind speed unit under their own keys.
 */
package com.calverex.scene.core.protocol.extra.usualimpl.weather

import com.calverex.scene.core.protocol.extra.ExtraInfo

class WindSpeedExtra(cityName: String, windSpeedUnit: String): ExtraInfo() {

    init {
        extra["cityName"] = cityName
        extra["windSpeedUnit"] = windSpeedUnit
    }
}
