package com.calverex.smart.widget.common.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Px
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.calverex.smart.dp2px
import com.calverex.smart.basic.wrapper.lifecycle.ThingWrapperLifecycle
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.smart.theme.config.util.ColorUtil
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/**
 * Common Dialog
 */
class ThingCommonDialog(
    private val context: Context,
) : IThingCommonDialog, LifecycleObserver {
    /**
     * Already build dialog.
     */
    override var realDialog: Dialog? = null
        private set

    /**
     * This does nothing if the Dialog has never been built.
     */
    override fun dismiss() {
        realDialog?.dismiss()
    }

    override fun show() {
        // The Dialog is built once, on first show, from the properties as they stand then; later
        // changes to the properties have no effect on it.
        if (null == realDialog) {
            realDialog = createRealDialog()
        }
        // Failures from show() are swallowed, so a dialog shown against a window that cannot take
        // it, such as one for an activity that is finishing, does not crash the caller.
        runCatching {
            realDialog?.show()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onLifecycleDestroy() {
        // Dismissing on destroy keeps a showing dialog from outliving the owner that holds its
        // window.
        if (realDialog?.isShowing == true) dismiss()
    }

    /**
     * The dialog type.
     */
    @IThingCommonDialog.DialogType
    override var dialogType: Int = 0

    /**
     * The title of dialog.
     */
    override var title: CharSequence? = null

    /**
     * The message of dialog.
     */
    override var message: CharSequence? = null

    /**
     * The message gravity of dialog.
     */
    @IThingCommonDialog.MessageGravity
    override var messageGravity: Int = 1

    /**
     * The custom view of dialog.
     */
    override var customView: View? = null

    /**
     * The orientation of double buttons in dialog.
     */
    @IThingCommonDialog.DoubleButtonsOrientation
    override var doubleButtonsOrientation: Int = 0

    /**
     * The positive button of dialog.
     */
    override var positiveButton: CharSequence? = null

    /**
     * The negative button of dialog.
     */
    override var negativeButton: CharSequence? = null

    /**
     * The neutral button of dialog.
     */
    override var neutralButton: CharSequence? = null

    /**
     * The positive button clicked listener of dialog.
     */
    override var onPositiveButtonClickListener: IThingCommonDialog.OnClickListener? = null

    /**
     * The negative button clicked listener of dialog.
     */
    override var onNegativeButtonClickListener: IThingCommonDialog.OnClickListener? = null

    /**
     * The neutral button clicked listener of dialog.
     */
    override var onNeutralButtonClickListener: IThingCommonDialog.OnClickListener? = null

    /**
     * The buttons clicked listener of dialog.
     */
    override var onButtonClickListener: IThingCommonDialog.OnClickListener? = null

    /**
     * The show listener of dialog.
     */
    override var onShowListener: IThingCommonDialog.OnShowListener? = null

    /**
     * The dismiss listener of dialog.
     */
    override var onDismissListener: IThingCommonDialog.OnDismissListener? = null

    /**
     * By default, if any button is clicked, the dialog will be dismissed.
     * If false, clicking on the button will not dismiss dialog.
     */
    override var dismissOnAction: Boolean = true

    /**
     * default is false
     */
    override var fromBottom: Boolean = false

    /**
     * touch outside dialog will dismiss
     *
     * default is false
     */
    override var dismissOnTouchOutside: Boolean = false
    /**
     * pass back and touch outside action will not dismiss dialog
     *
     * default is true
     */
    override var cancelable: Boolean = true
    /**
     * default is true
     */
    override var showCloseButton: Boolean = true

    /**
     * default: -1 no limit
     */
    @Px
    override var maxHeight = -1

    /**
     * Copies every builder field onto the properties before the Dialog is built, because
     * createRealDialog reads those properties.
     */
    private constructor(builder: Builder) : this(builder.context) {
        with(builder) {
            this@ThingCommonDialog.dialogType = dialogType
            this@ThingCommonDialog.title = title
            this@ThingCommonDialog.message = message
            this@ThingCommonDialog.messageGravity = messageGravity
            this@ThingCommonDialog.customView = customView
            this@ThingCommonDialog.doubleButtonsOrientation = doubleButtonsOrientation
            this@ThingCommonDialog.positiveButton = positiveButton
            this@ThingCommonDialog.onPositiveButtonClickListener = onPositiveButtonClickListener
            this@ThingCommonDialog.negativeButton = negativeButton
            this@ThingCommonDialog.onNegativeButtonClickListener = onNegativeButtonClickListener
            this@ThingCommonDialog.neutralButton = neutralButton
            this@ThingCommonDialog.onNeutralButtonClickListener = onNeutralButtonClickListener
            this@ThingCommonDialog.onButtonClickListener = onButtonClickListener
            this@ThingCommonDialog.onShowListener = onShowListener
            this@ThingCommonDialog.onDismissListener = onDismissListener
            this@ThingCommonDialog.dismissOnAction = dismissOnAction
            this@ThingCommonDialog.fromBottom = fromBottom
            this@ThingCommonDialog.dismissOnTouchOutside = dismissOnTouchOutside
            this@ThingCommonDialog.cancelable = cancelable
            this@ThingCommonDialog.showCloseButton = showCloseButton
            this@ThingCommonDialog.maxHeight = maxHeight
        }

        // Unlike the public constructor, a builder-made dialog creates its Dialog right away, so
        // the views reflect the builder's values; later changes to the properties do not rebuild
        // an existing realDialog.
        realDialog = createRealDialog()
        // Only a LifecycleOwner context is observed, so only then is a showing dialog dismissed
        // when that owner is destroyed.
        if (context is LifecycleOwner) {
            ThingWrapperLifecycle(context.lifecycle).addObserver(this)
        }
    }

    private fun createRealDialog(): Dialog {
        val dialog = Dialog(context)

        val backgroundView = CardView(context).apply {
            // Elevation is cleared both through CardView and ViewCompat so that no shadow shows
            // around the card.
            cardElevation = 0f
            ViewCompat.setElevation(this, 0f)
            radius = context.dp2px(ThingTheme.getDimen(DimenType.C2)).toFloat()
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.thing_theme_color_b4))
            addView(getContentView(dialogType))
        }
        dialog.setContentView(backgroundView)

        // The layout params can only be changed after setContentView, since that call is what
        // attaches the card to a FrameLayout parent.
        backgroundView.updateLayoutParams<FrameLayout.LayoutParams> {
            // Bottom dialogs are 351dp wide with the P3 margin, centered ones 311dp with the P8
            // margin.
            val (dialogWidth, horizontalMargin) = if (fromBottom) {
                351f to context.dp2px((ThingTheme.getDimen(DimenType.P3)))
            } else {
                311f to context.dp2px(ThingTheme.getDimen(DimenType.P8))
            }
            // Width is the design width capped so a margin stays on each side; e.g. if 311dp is
            // 933px on a 900px-wide screen with 24px margins, the result is 900 - 48 = 852px.
            width = context.dp2px(dialogWidth).coerceAtMost(context.resources.displayMetrics.widthPixels - 2 * horizontalMargin)
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Bottom dialogs keep a P3 gap above the screen edge; centered ones need none.
            bottomMargin = if (fromBottom) {
                context.dp2px(ThingTheme.getDimen(DimenType.P3))
            } else 0
            gravity = if (fromBottom) Gravity.BOTTOM else Gravity.CENTER_VERTICAL
            // Every dialog is centered horizontally, on top of the vertical gravity picked above.
            gravity = gravity or Gravity.CENTER_HORIZONTAL
        }
        dialog.setCancelable(cancelable)
        // When the dialog is not cancelable, outside touches never cancel, whatever
        // dismissOnTouchOutside says, so the two flags cannot disagree.
        if (cancelable) {
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside)
        } else {
            dialog.setCanceledOnTouchOutside(false)
        }
        // maxHeight sets the height of the CardView's parent, the frame that setContentView
        // wrapped it in, not the card itself, so the card still wraps its content inside that
        // frame; -1 skips this and leaves the frame as it is.
        if (maxHeight > -1 && backgroundView.parent is ViewGroup) {
            val vg = backgroundView.parent as ViewGroup
            val lp = vg.layoutParams
            lp.height = maxHeight
            vg.layoutParams = lp
            // With a fixed height the frame now covers the area around the card, so taps there
            // reach the frame instead of landing outside the window; this listener re-creates the
            // outside-tap cancel for that case, with the same cancelable and dismissOnTouchOutside
            // conditions.
            if (cancelable && dismissOnTouchOutside) {
                // The card takes taps that its content leaves unhandled, so they do not reach the
                // frame.
                backgroundView.isClickable = true
                vg.setOnClickListener {
                    dialog.cancel()
                }
            }
        }
        // The listeners receive this wrapper rather than the platform Dialog, so callers see the
        // same object they built.
        dialog.setOnShowListener {
            onShowListener?.onShow(this)
        }
        dialog.setOnDismissListener {
            onDismissListener?.onDismiss(this)
        }
        dialog.window?.let {
            it.attributes = it.attributes.apply {
                // Bottom dialogs get both bottom window gravity and a slide animation; every other
                // dialog is centered with the default animation.
                if (fromBottom) {
                    gravity = Gravity.BOTTOM
                    windowAnimations = R.style.ThingCommonDialogBottomAnimation
                } else {
                    gravity = Gravity.CENTER
                }
                // The dim level is taken from the alpha byte of the theme color, turning 0–255
                // into the 0–1 range that dimAmount expects; e.g. an alpha of 128 gives about 0.5.
                dimAmount = ColorUtil.alpha(ThingTheme.B1().n8) / 255f
            }
            // The window background is made transparent so that only the rounded card is drawn and
            // its corners are not hidden by the window's own background.
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    private fun getContentView(@IThingCommonDialog.DialogType dialogType: Int): View {
        // type 1 is the guide style, everything else uses the primary style
        return when (dialogType) {
            // Only type 1 picks the guide layout; every other value, including unknown ones, falls
            // back to the primary layout.
            1 -> ContentViewGuideProvider(this)
            else -> ContentViewPrimaryProvider(this)
        }.getContentView(context)
    }

    /**
     * Real builder.
     */
    class Builder(val context: Context) {

        /**
         * The dialog type.
         */
        @IThingCommonDialog.DialogType
        internal var dialogType: Int = 0

        /**
         * The title of dialog.
         */
        internal var title: CharSequence? = null

        /**
         * The message of dialog.
         */
        internal var message: CharSequence? = null

        /**
         * The message gravity of dialog.
         */
        @IThingCommonDialog.MessageGravity
        internal var messageGravity: Int = 1

        /**
         * The custom view of dialog.
         */
        internal var customView: View? = null

        /**
         * The orientation of double buttons in dialog.
         */
        @IThingCommonDialog.DoubleButtonsOrientation
        internal var doubleButtonsOrientation: Int = 0

        /**
         * The positive button of dialog.
         */
        internal var positiveButton: CharSequence? = null

        /**
         * The negative button of dialog.
         */
        internal var negativeButton: CharSequence? = null

        /**
         * The neutral button of dialog.
         */
        internal var neutralButton: CharSequence? = null

        /**
         * The positive button clicked listener of dialog.
         */
        internal var onPositiveButtonClickListener: IThingCommonDialog.OnClickListener? = null

        /**
         * The negative button clicked listener of dialog.
         */
        internal var onNegativeButtonClickListener: IThingCommonDialog.OnClickListener? = null

        /**
         * The neutral button clicked listener of dialog.
         */
        internal var onNeutralButtonClickListener: IThingCommonDialog.OnClickListener? = null

        /**
         * The buttons clicked listener of dialog.
         */
        internal var onButtonClickListener: IThingCommonDialog.OnClickListener? = null

        /**
         * The show listener of dialog.
         */
        internal var onShowListener: IThingCommonDialog.OnShowListener? = null

        /**
         * The dismiss listener of dialog.
         */
        internal var onDismissListener: IThingCommonDialog.OnDismissListener? = null

        /**
         * By default, if any button is clicked, the dialog will be dismissed.
         * If false, clicking on the button will not dismiss dialog.
         */
        internal var dismissOnAction = true

        /**
         * default is false
         */
        internal var fromBottom = false

        /**
         * touch outside dialog will dismiss
         */
        internal var dismissOnTouchOutside = false

        /**
         * pass back and touch outside action will not dismiss dialog
         */
        internal var cancelable = true
        /**
         * default show true
         */
        internal var showCloseButton = true

        /**
         * default: -1 no limit
         */
        internal var maxHeight = -1

        /**
         * Set dialog cancelable
         *
         * @param enabled the default is `true`.
         */
        fun setCancelable(enabled: Boolean): Builder = apply {
            cancelable = enabled
        }

        /**
         * Set content view of dialog.
         */
        fun setCustomView(view: View?): Builder = apply {
            customView = view
        }

        /**
         * Set dialog type.
         *
         * @param type Defined in [IThingCommonDialog.DialogType]
         */
        fun setDialogType(@IThingCommonDialog.DialogType type: Int): Builder = apply {
            dialogType = type
        }

        /**
         * Set whether to dismiss dialog when action clicked.
         *
         * @param enabled the default is `true`.
         */
        fun setDismissOnAction(enabled: Boolean): Builder = apply {
            dismissOnAction = enabled
        }

        /**
         * Set whether to dismiss after touching outside the dialog
         *
         * @param enabled the default is `false`.
         */
        fun setDismissOnTouchOutside(enabled: Boolean): Builder = apply {
            dismissOnTouchOutside = enabled
        }

        /**
         * Set dialog buttons orientation.
         *
         * @param orientation Defined in [IThingCommonDialog.DoubleButtonsOrientation]
         */
        fun setDoubleButtonsOrientation(@IThingCommonDialog.DoubleButtonsOrientation orientation: Int): Builder = apply {
            doubleButtonsOrientation = orientation
        }

        /**
         * Set whether to show dialog from the bottom of the screen
         *
         * @param dismissOnAction The result of popping-up dialog from the bottom of the screen, the default is `false`.
         */
        fun setFromBottom(dismissOnAction: Boolean): Builder = apply {
            // The parameter is named dismissOnAction but it sets fromBottom.
            this.fromBottom = dismissOnAction
        }

        /**
         * Set max height of ContentView
         *
         * @param maxHeight the max height of ContentView, the default is -1 no limit.
         */
        fun setMaxHeight(@Px maxHeight: Int): Builder = apply {
            this.maxHeight = maxHeight
        }

        /**
         * Set title of dialog.
         */
        fun setTitle(title: CharSequence?): Builder = apply {
            this.title = title
        }

        /**
         * Set message of dialog.
         */
        fun setMessage(message: CharSequence?): Builder = apply {
            this.message = message
        }

        /**
         * Set message gravity of dialog.
         *
         * @param gravity Defined in [IThingCommonDialog.MessageGravity]
         */
        fun setMessageGravity(@IThingCommonDialog.MessageGravity gravity: Int): Builder = apply {
            messageGravity = gravity
        }

        /**
         * Set positive button of dialog.
         */
        @JvmOverloads
        fun setPositiveButton(title: CharSequence?, listener: IThingCommonDialog.OnClickListener? = null): Builder = apply {
            positiveButton = title
            onPositiveButtonClickListener = listener
        }

        /**
         * Set negative button of dialog.
         */
        @JvmOverloads
        fun setNegativeButton(title: CharSequence?, listener: IThingCommonDialog.OnClickListener? = null): Builder = apply {
            negativeButton = title
            onNegativeButtonClickListener = listener
        }

        /**
         * Set neutral button of dialog.
         */
        @JvmOverloads
        fun setNeutralButton(title: CharSequence?, listener: IThingCommonDialog.OnClickListener? = null): Builder = apply {
            neutralButton = title
            onNeutralButtonClickListener = listener
        }

        /**
         * Set buttons clicked listener for dialog.
         */
        fun setOnButtonClickListener(listener: IThingCommonDialog.OnClickListener?): Builder = apply {
            onButtonClickListener = listener
        }

        /**
         * Set show listener for dialog.
         */
        fun setOnShowListener(listener: IThingCommonDialog.OnShowListener?): Builder = apply {
            onShowListener = listener
        }

        /**
         * Set dismiss listener for dialog.
         */
        fun setOnDismissListener(listener: IThingCommonDialog.OnDismissListener?): Builder = apply {
            onDismissListener = listener
        }

        /**
         * Set whether show close button.
         */
        fun setShowCloseButton(show: Boolean): Builder = apply {
            showCloseButton = show
        }

        /**
         * Build dialog instance with current parameters.
         */
        fun create(): ThingCommonDialog = ThingCommonDialog(this)

        /**
         * Create dialog instance and show it.
         */
        fun show() {
            // A new dialog is built on each call, so calling show twice gives two separate
            // dialogs.
            create().show()
        }
    }
}
