/*
 * Contract for a time picker that reports its time as an Int and accepts it either as an Int or as
 * a ThingCommonTimePickerBean.
 */
package com.calverex.smart.widget.common.timepicker.interface_

import com.calverex.smart.widget.common.timepicker.bean.ThingCommonTimePickerBean

interface IThingCommonTimePicker {
    val pickerTimeBean: ThingCommonTimePickerBean
    fun getPickerTime(): Int
    fun setPickerTime(currentTime: Int)
    fun setPickerTime(currentTime: ThingCommonTimePickerBean)
}
