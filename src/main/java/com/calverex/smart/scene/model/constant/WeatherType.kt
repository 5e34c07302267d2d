/*
 * Names weather condition kinds by string key, singles out temperature and wind speed in a
 * separate array, and resolves a key back to its kind.
 */
package com.calverex.smart.scene.model.constant

enum class WeatherType constructor(val type: String) {
    WEATHER_TYPE_TEMP("temp"),
    WEATHER_TYPE_HUMIDITY("humidity"),
    WEATHER_TYPE_CONDITION("condition"),
    WEATHER_TYPE_PM("pm25"),
    WEATHER_TYPE_AQI("aqi"),
    WEATHER_TYPE_SUN("sunsetrise"),
    WEATHER_TYPE_WIND("windSpeed"),
    WEATHER_TYPE_SUN_TIMER("sunsetriseTimer");

    companion object {
        val valueTypeArray = arrayOf(
            WEATHER_TYPE_TEMP,
            WEATHER_TYPE_WIND
        )

        @JvmStatic
        fun getByType(type: String?): WeatherType? {
            for (temp in values()) {
                if (temp.type == type) {
                    return temp
                }
            }
            return null
        }
    }
}
