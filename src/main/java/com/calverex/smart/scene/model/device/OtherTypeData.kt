/*
 * One keyed datapoint option with its checked flag; virtualItem defaults to false, durationTime to
 * null.
 */
package com.calverex.smart.scene.model.device

data class OtherTypeData (
    val datapointKey: String,
    val datapointOption: String,
    val checked: Boolean,
    val virtualItem: Boolean? = false,
    val durationTime:String? = null
)
