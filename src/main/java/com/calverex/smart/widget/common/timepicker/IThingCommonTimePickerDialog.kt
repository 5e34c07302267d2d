package com.calverex.smart.widget.common.timepicker

/**
 * The positive and cancel buttons share one listener type, and both receive the picked time as a
 * bean.
 */
interface IThingCommonTimePickerDialog {
    /**
     * the on dimiss callback
     */
    var onDismissListener: OnDismissListener?

    /**
     * show picker dialog
     */
    fun show()

    /**
     * dismiss dialog
     */
    fun dismiss()

    /**
     * on show call back
     */
    var onShowListener: OnShowListener?

    /**
     * dimiss on touch outside
     */
    var dismissOnTouchOutside: Boolean


    /**
     * show time picker bottom to up
     */
    var fromBottom:Boolean

    /**
     * the ok button
     */
    var positiveButton:CharSequence?

    /**
     * set on positive call back
     */
    var onPositiveClickListener: OnTimePickerClickListener?

    /**
     * cancel button
     */
    var cancelButton:CharSequence?

    /**
     * set on cancel button call back
     */
    var oncancelButtonClickListener: OnTimePickerClickListener?

}
