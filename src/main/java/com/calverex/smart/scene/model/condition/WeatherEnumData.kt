/*
 * One selectable weather option with a checked flag and a sunTimer that defaults to null.
 */
package com.calverex.smart.scene.model.condition

data class WeatherEnumData(
    val weatherSubType: String,
    val weatherName: String,
    val sunTimer: Int? = null,
    val checked: Boolean
)
