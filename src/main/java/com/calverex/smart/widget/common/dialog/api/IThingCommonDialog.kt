/*
 * Defines the contract for a common dialog that callers configure through mutable properties
 * (type, title, message, buttons, custom view, placement, dismissal rules, listeners), then open
 * with show and close with dismiss. Listener callbacks receive this interface, while realDialog
 * exposes the underlying platform Dialog. The companion's Int constants are the values named by
 * the source-only IntDef annotations, which lint can use to check Int arguments.
 */
package com.calverex.smart.widget.common.dialog.api

import android.app.Dialog
import android.view.View

import androidx.annotation.IntDef

interface IThingCommonDialog {
    /**
     * flag = true tells lint these values may be combined with bitwise OR.
     */
    @IntDef(
        flag = true, value = [DIALOG_TYPE_PRIMARY,
            DIALOG_TYPE_GUIDE]
    )
    /**
     * SOURCE retention keeps these annotations out of compiled code, so they only serve lint and
     * IDE checks.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DialogType

    @IntDef(
        flag = true, value = [BUTTON_POSITIVE,
            BUTTON_NEGATIVE, BUTTON_NEUTRAL]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class ButtonWhich

    @IntDef(
        flag = true,
        value = [DOUBLE_BUTTONS_ORIENTATION_HORIZONTAL, DOUBLE_BUTTONS_ORIENTATION_VERTICAL]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class DoubleButtonsOrientation

    /**
     * Gravity of the message text, as android.view.Gravity values.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class MessageGravity

    interface OnShowListener {
        open fun onShow(dialog: IThingCommonDialog)
    }

    interface OnDismissListener {
        open fun onDismiss(dialog: IThingCommonDialog)
    }

    interface OnClickListener {
        open fun onClick(dialog: IThingCommonDialog, which: Int)
    }

    /**
     * 显示对话框
     */
    open fun show()

    open fun dismiss()

    /**
     * Nullable, so code that needs platform Dialog APIs must handle the case where there is no
     * Dialog.
     */
    val realDialog: Dialog?

    var dialogType: Int

    var title: CharSequence?

    var message: CharSequence?

    var messageGravity: Int

    var showCloseButton: Boolean

    var positiveButton: CharSequence?

    var neutralButton: CharSequence?

    var negativeButton: CharSequence?

    var fromBottom: Boolean

    var dismissOnTouchOutside: Boolean

    var doubleButtonsOrientation: Int

    var dismissOnAction: Boolean

    var maxHeight: Int

    var customView: View?

    var onShowListener: OnShowListener?

    var onDismissListener: OnDismissListener?

    var onPositiveButtonClickListener: OnClickListener?

    var onNeutralButtonClickListener: OnClickListener?

    var onNegativeButtonClickListener: OnClickListener?

    var onButtonClickListener: OnClickListener?

    var cancelable: Boolean

    companion object {
        const val DIALOG_TYPE_PRIMARY: Int = 0
        const val DIALOG_TYPE_GUIDE: Int = 1

        /**
         * These are 0, 1 and 2, unlike the negative platform DialogInterface.BUTTON_* values, so
         * the two sets must not be mixed.
         */
        const val BUTTON_POSITIVE: Int = 0
        const val BUTTON_NEGATIVE: Int = 1
        const val BUTTON_NEUTRAL: Int = 2

        const val DOUBLE_BUTTONS_ORIENTATION_HORIZONTAL = 0
        const val DOUBLE_BUTTONS_ORIENTATION_VERTICAL = 1
    }
}
