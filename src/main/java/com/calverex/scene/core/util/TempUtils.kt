/*
 * Recognises temperature unit strings by exact, case-sensitive match against fixed Fahrenheit and
 * Celsius spellings; null or any other text is not a temperature unit.
 */
package com.calverex.scene.core.util

object TempUtils {

    val TEMPER_FAHRENHEIT_UNIT = arrayOf("°F", "℉", "fahrenheit", "˚F")

    val TEMPER_CELSIUS_UNIT = arrayOf("°C", "celsius", "℃", "˚C")

    fun isCelsiusTempUnit(unit: String?): Boolean {
        return (unit != null && TEMPER_CELSIUS_UNIT.contains(unit))
    }

    fun isFahrenheitTempUnit(unit: String?): Boolean {
        return (unit != null && TEMPER_FAHRENHEIT_UNIT.contains(unit))
    }

    fun isTempUnit(unit: String?): Boolean {
        return unit?.let {
            (isFahrenheitTempUnit(unit) || isCelsiusTempUnit(unit))
        } ?: false
    }

}
