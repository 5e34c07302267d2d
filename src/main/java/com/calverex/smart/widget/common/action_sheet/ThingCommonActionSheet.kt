/*
 * Shows choices as a bottom-anchored dialog with an optional title, a list of options and a cancel
 * button. It is set up through its properties or through the nested Builder, which copies its
 * fields in. The properties are read only when the first show() builds the dialog, and that dialog
 * is cached, so changes made afterwards are not applied. Picking a default option calls
 * onSelectListener and then dismisses. The cancel button, a tap on the outer frame and a system
 * cancel all go through Dialog.cancel and onCancelListener.
 */
package com.calverex.smart.widget.common.action_sheet

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calverex.smart.ThingThemeUtil
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.smart.theme.config.util.ColorUtil
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingButton
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.common.action_sheet.api.IThingCommonActionSheet
import com.calverex.smart.widget.common.popover.OptionDivider
import kotlin.jvm.JvmOverloads

/**
 * An action sheet shown as a bottom dialog with a list of options and a cancel button.
 */
class ThingCommonActionSheet(val context: Context) : IThingCommonActionSheet {
    /**
     * This stays null until the first show(). After that the same instance is reused.
     */
    private var dialog: Dialog? = null

    override var options: List<CharSequence> = emptyList()

    /**
     * Cancel button's text.
     */
    override var cancelButtonText: CharSequence? = null

    /**
     * When this is non-null, it replaces OptionsAdapter. In that case options and onSelectListener
     * play no part in the list, and the custom adapter must handle its own clicks.
     */
    override var customOptionsAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null

    /**
     * Whether options' text should be all caps.
     */
    override var isOptionsAllCaps: Boolean = false

    /**
     * Set a callback to be invoked when this action sheet is cancelled.
     */
    override var onCancelListener: IThingCommonActionSheet.OnCancelListener? = null

    override var onSelectListener: IThingCommonActionSheet.OnSelectListener? = null

    override var title: CharSequence? = null

    override var titleView: View? = null

    /**
     * Copies every builder field once. Later builder changes do not reach this sheet.
     */
    constructor(builder: Builder) : this(builder.context) {
        title = builder.title
        titleView = builder.titleView
        options = builder.options
        isOptionsAllCaps = builder.isOptionsAllCaps
        customOptionsAdapter = builder.customOptionsAdapter
        cancelButtonText = builder.cancelButtonText

        onSelectListener = builder.onSelectListener
        onCancelListener = builder.onCancelListener
    }

    /**
     * Builds the view tree and configures the window. It is called only from show(), and only
     * while dialog is null.
     */
    private fun createDialog(): Dialog {
        val dialog = Dialog(context)
        val contentView = View.inflate(context, R.layout.thing_common_actionsheet_content_layout, null)
        dialog.setContentView(contentView)

        // Uses the same formula as OptionsAdapter's row height, so the built-in title and the
        // cancel button match the option rows.
        val buttonHeight = ThingThemeUtil.dp2px(
            context,
            ThingTheme.getDimen("T6.h") + 32f
        )

        // title
        val titleView = contentView.findViewById<ThingTextView>(R.id.titleView)
        val customTitleView = this.titleView
        // The built-in title is used only when there is no custom view. A null or empty title
        // hides it, for example setTitle("") leads to GONE.
        if (customTitleView == null) {
            if (!title.isNullOrEmpty()) {
                titleView.visibility = View.VISIBLE
                titleView.text = title
            } else {
                titleView.visibility = View.GONE
            }
            // The height is forced even when the title is GONE.
            val titleViewLp = titleView.layoutParams
            titleViewLp.height = buttonHeight
            titleView.layoutParams = titleViewLp
        } else {
            titleView.visibility = View.GONE
            val contentLayout = contentView.findViewById<LinearLayout>(R.id.contentLayout)
            // Default params are assigned only when the caller gave none: full width and
            // wrap-content height.
            if (customTitleView.layoutParams == null) {
                customTitleView.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            // Index 0 places the custom view above every other child of contentLayout.
            contentLayout.addView(customTitleView, 0)
        }

        // options
        val optionsView = contentView.findViewById<RecyclerView>(R.id.optionsView)
        optionsView.layoutManager = LinearLayoutManager(context)
        optionsView.addItemDecoration(OptionDivider(context))

        val customAdapter = customOptionsAdapter
        if (customAdapter != null) {
            optionsView.adapter = customAdapter
        } else {
            val adapter = OptionsAdapter(context, options, isOptionsAllCaps)
            // The index refers to options. The listener runs before dismiss(), and dismiss() does
            // not fire the dialog's cancel listener, so selecting an option never reports a
            // cancel.
            adapter.onItemClickListener = { index: Int ->
                onSelectListener?.onSelect(this@ThingCommonActionSheet, index, options[index])
                dialog.dismiss()
            }
            optionsView.adapter = adapter
        }

        // cancel
        val cancelButton = contentView.findViewById<ThingButton>(R.id.cancelButton)
        // When the text is null or empty, the button keeps the text set by its layout.
        if (!cancelButtonText.isNullOrEmpty()) {
            cancelButton.text = cancelButtonText
        }
        // The all-caps flag also applies to the cancel button, even when a custom adapter is used.
        cancelButton.setAllCaps(isOptionsAllCaps)
        cancelButton.setOnClickListener {
            cancel()
        }

        val cancelButtonLp = cancelButton.layoutParams
        cancelButtonLp.height = buttonHeight
        cancelButton.layoutParams = cancelButtonLp

        // The cast throws ClassCastException if the content view's params are not FrameLayout
        // params.
        val lp = contentView.layoutParams as FrameLayout.LayoutParams
        val paddingPx = ThingThemeUtil.dp2px(
            context,
            ThingTheme.getDimen(DimenType.P3)
        )
        // The width is 351 dp, capped at the screen width minus the padding on both sides. For
        // example, at density 3, 351 dp is 1053 px; on a 1080 px screen with 48 px padding the cap
        // is 984, so the width becomes 984.
        lp.width = ThingThemeUtil.dp2px(context, 351f)
            .coerceAtMost(context.resources.displayMetrics.widthPixels - paddingPx * 2)
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The same padding value lifts the card off the bottom edge.
        lp.bottomMargin = ThingThemeUtil.dp2px(context, ThingTheme.getDimen(DimenType.P3))
        lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        contentView.layoutParams = lp

        // The parent frame is set to two thirds of the screen height. Multiplying before dividing
        // keeps integer precision: 2400 * 2 / 3 = 1600.
        val parent = contentView.parent
        if (parent is ViewGroup) {
            val parentLp = parent.layoutParams
            parentLp.height = context.resources.displayMetrics.heightPixels * 2 / 3
            parent.layoutParams = parentLp

            // Any tap that reaches this frame cancels the sheet, just as the cancel button does.
            parent.setOnClickListener {
                cancel()
            }
        }

        // This fires for every cancel path, including cancel(), the back key and frame taps, but
        // not for the dismiss that follows a selection.
        dialog.setOnCancelListener {
            onCancelListener?.onCancel(this@ThingCommonActionSheet)
        }

        // The window is made full width and anchored at the bottom. The dim amount comes from the
        // alpha of a theme color: for example, alpha 128 gives 128 / 255 ≈ 0.5.
        dialog.window?.let { window ->
            window.attributes = window.attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.BOTTOM
                windowAnimations = R.style.ThingCommonActionSheetAnimation
                dimAmount = ColorUtil.alpha(ThingTheme.B1().n8) / 255f
            }
            // A transparent background and zero decor padding leave only the card visible and let
            // it reach the window edges.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.decorView.setPadding(0, 0, 0, 0)
        }

        return dialog
    }

    /**
     * Does nothing before the first show(), because dialog is still null.
     */
    override fun cancel() {
        dialog?.cancel()
    }

    /**
     * Only the first call builds the dialog. Later calls show the cached one, with the settings it
     * was built with.
     */
    override fun show() {
        if (dialog == null) {
            dialog = createDialog()
        }
        dialog?.show()
    }

    /**
     * Collects settings for create(). It does not build any views itself.
     */
    class Builder(val context: Context) {
        internal var title: CharSequence? = null
        internal var titleView: View? = null
        internal var options: List<CharSequence> = emptyList()
        internal var isOptionsAllCaps: Boolean = false
        internal var customOptionsAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        internal var cancelButtonText: CharSequence? = null

        internal var onSelectListener: IThingCommonActionSheet.OnSelectListener? = null
        internal var onCancelListener: IThingCommonActionSheet.OnCancelListener? = null

        fun create(): ThingCommonActionSheet = ThingCommonActionSheet(this)

        fun setCancelButton(text: CharSequence?): Builder = apply {
            this.cancelButtonText = text
        }

        /**
         * Sets the text and the listener together, replacing any listener set earlier through
         * setOnCancelListener.
         */
        fun setCancelButton(
            text: CharSequence?,
            onCancelListener: IThingCommonActionSheet.OnCancelListener
        ): Builder = apply {
            this.cancelButtonText = text
            this.onCancelListener = onCancelListener
        }

        fun setCustomOptionsAdapter(adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?): Builder =
            apply {
                this.customOptionsAdapter = adapter
            }

        fun setOnCancelListener(
            onCancelListener: IThingCommonActionSheet.OnCancelListener? = null
        ): Builder = apply {
            this.onCancelListener = onCancelListener
        }

        @JvmOverloads
        fun setOptions(
            options: List<CharSequence>,
            onSelectListener: IThingCommonActionSheet.OnSelectListener? = null
        ): Builder = apply {
            this.options = options
            this.onSelectListener = onSelectListener
        }

        fun setOptionsAllCaps(isAllCaps: Boolean): Builder = apply {
            this.isOptionsAllCaps = isAllCaps
        }

        fun setTitle(title: CharSequence?): Builder = apply {
            this.title = title
        }

        /**
         * The resource is resolved immediately through the builder's context.
         */
        fun setTitle(@StringRes titleResId: Int): Builder = apply {
            this.title = context.getText(titleResId)
        }

        fun setTitleView(view: View?): Builder = apply {
            this.titleView = view
        }

        /**
         * Each call creates and shows a new sheet with its own dialog.
         */
        fun show() {
            create().show()
        }
    }
}
