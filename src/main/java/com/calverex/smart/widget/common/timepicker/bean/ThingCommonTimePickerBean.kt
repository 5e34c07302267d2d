/*
 * Holds a picked time as optional hour, minute and AM/PM values.
 */
package com.calverex.smart.widget.common.timepicker.bean

class ThingCommonTimePickerBean {
    var selectHour: Int? = null
    var selectMinute: Int? = null
    var selectAmPm: Int? = null
}
