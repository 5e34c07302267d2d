/*
 * Callback that receives the time picker dialog once it is shown.
 */
package com.calverex.smart.widget.common.timepicker

interface OnShowListener {
    fun onShow(dialog: IThingCommonTimePickerDialog)
}
