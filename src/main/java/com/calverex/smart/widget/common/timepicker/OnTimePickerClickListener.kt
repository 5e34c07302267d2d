/*
 * Callback that receives the selected time bean when a dialog button is clicked.
 */
package com.calverex.smart.widget.common.timepicker

import com.calverex.smart.widget.common.timepicker.bean.ThingCommonTimePickerBean

interface OnTimePickerClickListener {
    fun timePickerCallback(resultTime: ThingCommonTimePickerBean)
}
