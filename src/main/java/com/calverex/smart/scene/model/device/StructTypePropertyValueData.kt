/*
 * Holds a property's mutable value with operators, unit, range, scale and step.
 */
package com.calverex.smart.scene.model.device

data class StructTypePropertyValueData(
    var value: Int?,
    val operators: List<Pair<String, Boolean>>,
    val unit: String,
    val min: Int,
    val max: Int,
    val scale: Int,
    val step: Int,
)
