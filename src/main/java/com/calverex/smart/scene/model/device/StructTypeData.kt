/*
 * Wraps a list of StructTypePropertyData entries; DeviceConditionData keeps one in structTypeData.
 */
package com.calverex.smart.scene.model.device

data class StructTypeData(val properties:List<StructTypePropertyData>) {
}
