/*
 * Holds a property's numeric id, datapoint type, key and option text.
 */
package com.calverex.smart.scene.model.device

import com.calverex.smart.scene.model.constant.DatapointType

data class StructTypePropertyBasicData(
    val id: Int,
    val type: DatapointType,
    val propertyKey: String,
    val propertyOption: String
)
