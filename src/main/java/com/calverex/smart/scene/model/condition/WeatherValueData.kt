/*
 * Numeric weather setting in which value is the only mutable field, alongside unit, min, max and
 * step.
 */
package com.calverex.smart.scene.model.condition

data class WeatherValueData(
    var value: Int,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val max: Int,
    val step: Int
)
