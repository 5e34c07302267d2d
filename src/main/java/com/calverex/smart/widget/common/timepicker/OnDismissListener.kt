/*
 * Callback that receives the time picker dialog once it is dismissed.
 */
package com.calverex.smart.widget.common.timepicker

interface OnDismissListener {
    fun onDismiss(dialog: IThingCommonTimePickerDialog)
}
