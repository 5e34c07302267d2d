package com.calverex.smart.widget.common.timepicker

import com.calverex.smart.widget.common.timepicker.bean.ThingCommonTimePickerBean

/**
 * Time is exchanged either as minutes of the day or as an AM/PM, hour and minute bean.
 */
interface IThingCommonTimePicker {

    /**
     * get pickerTime in mins
     */
    val pickerTime: Int

    /**
     * get select time bean
     */
    val pickerTimeBean:ThingCommonTimePickerBean

    /**
     * modify the defauled time
     */
    fun setPickerTime(currentTime: ThingCommonTimePickerBean?)


    /**
     * modify the defauled time
     * @param currentTime mins
     */
    fun setPickerTime(currentTime:Int)
}
