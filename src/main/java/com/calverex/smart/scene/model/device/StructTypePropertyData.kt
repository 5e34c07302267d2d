/*
 * Pairs a property's basic data with optional value and options data.
 */
package com.calverex.smart.scene.model.device

data class StructTypePropertyData(
    val basicData: StructTypePropertyBasicData,
    val valueData: StructTypePropertyValueData?,
    val optionsData: StructTypePropertyOptionsData?,
    val configuring:Boolean? = false
)
