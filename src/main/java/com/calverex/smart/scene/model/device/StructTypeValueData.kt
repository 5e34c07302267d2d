/*
 * One selectable value: its key, option text and whether it is checked.
 */
package com.calverex.smart.scene.model.device

data class StructTypeValueData(
    val propertyValueKey: String,
    val propertyValueOption :String,
    val checked: Boolean
)
