/*
 * Shows a time picker inside a dialog with cancel and done buttons, configured either through its
 * properties or through the nested Builder. The underlying Dialog and its views are built on the
 * first show() and reused after that. Button text, position and the outside-touch flag are read
 * only at that build, while listeners are read each time an event fires. Done hands the picker's
 * current time bean to the positive listener; cancel passes null to the picker's setPickerTime and
 * hands over an empty bean; both then dismiss.
 */
package com.calverex.smart.widget.common.timepicker

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.util.ColorUtil
import com.calverex.smart.uicommoncomponents.Density
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.common.timepicker.bean.ThingCommonTimePickerBean

/**
 * ThingCommonTimePickerDialog is a wrapper for [Dialog].
 *
 * @see IThingCommonTimePickerDialog
 */
class ThingCommonTimePickerDialog(
    private val context: Context
) : IThingCommonTimePickerDialog {

    /**
     * Null until the first show(), so dismiss() before then does nothing.
     */
    private var realDialog: Dialog? = null

    /**
     * These view references are assigned only inside createRealDialog and stay null until then.
     */
    private var thingTvCancel: ThingTextView? = null
    private var thingTvDone: ThingTextView? = null
    private var thingTimePicker: ThingCommonTimePicker? = null

    /**
     * Changing this after the first show() does not relabel the button, because the text is copied
     * only when the dialog is built.
     */
    override var positiveButton: CharSequence? = null
    override var cancelButton: CharSequence? = null
    override var onPositiveClickListener: OnTimePickerClickListener? = null
    override var oncancelButtonClickListener: OnTimePickerClickListener? = null


    override var onDismissListener: OnDismissListener? = null
    override var onShowListener: OnShowListener? = null
    /**
     * True anchors the window to the bottom with an offset and the bottom animation; false centers
     * it.
     */
    override var fromBottom: Boolean = true
    override var dismissOnTouchOutside: Boolean = false

    /**
     * create real Dialog
     *
     */
    private fun createRealDialog(): Dialog {
        val dialog = Dialog(context)
        val dialogView =
            LayoutInflater.from(context).inflate(R.layout.thing_common_timepicker_dialog_view, null, false)
        thingTvCancel = dialogView.findViewById(R.id.thing_tv_cancel)
        thingTvDone = dialogView.findViewById(R.id.thing_tv_done)
        thingTimePicker = dialogView.findViewById(R.id.thing_time_picker)

        // The cancel listener gets a newly constructed bean rather than the picker's value.
        thingTvCancel?.setOnClickListener {
            thingTimePicker?.setPickerTime(null)
            oncancelButtonClickListener?.timePickerCallback(ThingCommonTimePickerBean())
            dismiss()
        }

        thingTvDone?.setOnClickListener {
            // If the layout has no picker view, the positive listener is skipped, but the dialog
            // is still dismissed.
            thingTimePicker?.let {
                onPositiveClickListener?.timePickerCallback(it.pickerTimeBean)
            }
            dismiss()
        }

        thingTvCancel?.text = cancelButton

        thingTvDone?.text = positiveButton

        dialog.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside)
        // These lambdas read the wrapper's listener properties when the event fires, so listeners
        // replaced after the build still take effect, and callbacks receive this wrapper rather
        // than the inner Dialog.
        dialog.setOnShowListener {
            onShowListener?.onShow(this)
        }
        dialog.setOnDismissListener {
            onDismissListener?.onDismiss(this)
        }
        dialog.window?.apply {
            val layoutParams = attributes
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            if (fromBottom) {
                layoutParams.gravity = Gravity.BOTTOM
                // Raises the window 46 dp above the bottom edge; Density.dp2px turns this into
                // pixels for the current screen.
                layoutParams.y = Density.dp2px(46f, this@ThingCommonTimePickerDialog.context).toInt()
                layoutParams.windowAnimations = R.style.ThingCommonDialogBottomAnimation
            } else {
                layoutParams.gravity = Gravity.CENTER
            }
            // Divides the value that ColorUtil.alpha returns for theme color n8 by 255, so 255
            // dims fully (1.0) and 0 not at all.
            layoutParams.dimAmount = ColorUtil.alpha(ThingTheme.B1().n8) / 255f
            // Writes the edited params back so the window applies width, gravity, offset,
            // animation and dim.
            attributes = layoutParams

            // Replaces the window's default background so that only the inflated view is drawn.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun dismiss() {
        realDialog?.dismiss()
    }

    override fun show() {
        // Builds the dialog lazily, so the settings in place at the first show are the ones used.
        if (realDialog == null) {
            realDialog = createRealDialog()
        }
        realDialog?.show()
    }

    /**
     * Builds the dialog from the settings of a [Builder].
     */
    private constructor(builder: Builder) : this(builder.getContext()) {
        // Copies every builder setting before any show(), so the first build sees them.
        positiveButton = builder.positiveButton
        onPositiveClickListener = builder.onPositiveButtonClickListener
        cancelButton = builder.cancelButton
        oncancelButtonClickListener = builder.oncancelButtonClickListener
        onShowListener = builder.onShowListener
        onDismissListener = builder.onDismissListener
        fromBottom = builder.fromBottom
        dismissOnTouchOutside = builder.dismissOnTouchOutside
    }

    /**
     * Collects settings through chained setters; each create() call makes a new, independent
     * dialog that shares the same listener objects.
     */
    class Builder {
        private val context: Context

        internal var positiveButton: CharSequence? = null
        internal var cancelButton: CharSequence? = null

        internal var onPositiveButtonClickListener: OnTimePickerClickListener? = null
        internal var oncancelButtonClickListener: OnTimePickerClickListener? = null

        internal var onDismissListener: OnDismissListener? = null
        internal var onShowListener: OnShowListener? = null

        internal var fromBottom: Boolean = true
        internal var dismissOnTouchOutside: Boolean = false

        constructor(context: Context) {
            this.context = context
        }

        /**
         * Set the text displayed on done button.
         * @param buttonText The text displayed on button.
         * @param listener The [OnTimePickerClickListener] that receives the picked time
         *                 when this button is clicked; the dialog is dismissed afterwards.
         * @see [Builder.setCancelButton]
         */
        @JvmOverloads
        fun setPositiveButton(
            buttonText: CharSequence?,
            listener: OnTimePickerClickListener? = null
        ): Builder {
            positiveButton = buttonText
            onPositiveButtonClickListener = listener
            return this
        }

        /**
         * Set the text displayed on cancel button.
         * @param buttonText The text displayed on button.
         * @param listener The [OnTimePickerClickListener] that receives an empty time
         *                 when this button is clicked; the dialog is dismissed afterwards.
         * @see [Builder.setPositiveButton]
         */
        @JvmOverloads
        fun setCancelButton(
            buttonText: CharSequence?,
            listener: OnTimePickerClickListener? = null
        ): Builder {
            cancelButton = buttonText
            oncancelButtonClickListener = listener
            return this
        }

        fun setOnShowListener(listener: OnShowListener?): Builder {
            onShowListener = listener
            return this
        }

        fun setOnDismissListener(listener: OnDismissListener?): Builder {
            onDismissListener = listener
            return this
        }

        fun setFromBottom(fromBottom: Boolean): Builder {
            this.fromBottom = fromBottom
            return this
        }

        fun setDismissOnTouchOutside(dismissOnTouchOutside: Boolean): Builder {
            this.dismissOnTouchOutside = dismissOnTouchOutside
            return this
        }

        /**
         * Used by the private constructor to pass the context to the primary constructor.
         */
        fun getContext(): Context {
            return context
        }

        /**
         * Create the dialog.
         */
        fun create(): ThingCommonTimePickerDialog {
            return ThingCommonTimePickerDialog(this)
        }

        /**
         * Create and show the dialog.
         */
        fun show() {
            // The created dialog is not returned; call create() and keep the result when dismiss()
            // is needed later.
            create().show()
        }
    }

}
