/*
 * Builds the shared body of a common dialog. It inflates a fixed content layout and shows or hides
 * the close button, title, message and custom view from the dialog's fields, adjusting margins by
 * which of them are present. It then appends a button layout chosen by the subclass. Subclasses
 * decide the close button, the divider, the button layout and an optional button height. Each
 * button click runs that button's own listener, then the shared listener, then dismisses the
 * dialog if dismissOnAction is set.
 */
package com.calverex.smart.widget.common.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.NO_ID
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import androidx.annotation.LayoutRes

import com.calverex.smart.ThingThemeUtil
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.theme.config.type.DimenType
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.ThingButton
import com.calverex.smart.widget.ThingImageView
import com.calverex.smart.widget.ThingTextView
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/**
 * 弹窗内容视图提供者基类
 *
 */
abstract class BaseContentViewProvider(val dialog: IThingCommonDialog) : IContentViewProvider {
    /**
     * These three flags are set once in init and are true only for non-null, non-empty button
     * text. Later changes to the dialog's button texts are not reflected here. Subclasses read
     * them to pick a layout.
     */
    internal val hasPositiveButton: Boolean
    internal val hasNegativeButton: Boolean
    internal val hasNeutralButton: Boolean

    init {
        hasPositiveButton = !dialog.positiveButton.isNullOrEmpty()
        hasNegativeButton = !dialog.negativeButton.isNullOrEmpty()
        hasNeutralButton = !dialog.neutralButton.isNullOrEmpty()
    }

    /**
     * 是否显示关闭按钮
     */
    abstract val showCloseButton: Boolean

    /**
     * 是否显示分割线
     */
    abstract val showDivider: Boolean


    /**
     * 底部按钮容器布局文件资源ID
     *
     */
    @LayoutRes
    abstract fun getButtonsLayoutId(): Int

    /**
     * NO_ID (-1) leaves button heights as the layout defines them. Any other value is applied as
     * the pixel height of every button the layout contains.
     */
    open fun customButtonHeightPixels(context: Context): Int {
        return NO_ID
    }

    /**
     * Each call inflates a fresh layout with no parent and fills it from the dialog's current
     * title, message, custom view and listeners.
     */
    override fun getContentView(context: Context): View {
        val contentView = View.inflate(
            context,
            R.layout.thing_common_dialog_content_layout,
            null
        ) as LinearLayout
        val closeButton = contentView.findViewById<ThingImageView>(R.id.closeButton)
        val titleView = contentView.findViewById<ThingTextView>(R.id.titleView)
        val messageView = contentView.findViewById<ThingTextView>(R.id.messageView)
        val messageScrollView = contentView.findViewById<ScrollView>(R.id.messageScrollView)
        val customViewContainer = contentView.findViewById<FrameLayout>(R.id.customViewContainer)

        val hasDialogTitle = !dialog.title.isNullOrEmpty()
        val hasDialogMessage = !dialog.message.isNullOrEmpty()
        val hasDialogCustomView = dialog.customView != null

        // 关闭
        if (showCloseButton) {
            closeButton.visibility = View.VISIBLE
        } else {
            closeButton.visibility = View.GONE
        }
        // The close button always dismisses, whatever dismissOnAction says.
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        // Top gap for the first visible text. It is the smaller P3 when the close button is shown
        // and P8 otherwise. The message reuses it when there is no title.
        var titleTopMargin = ThingThemeUtil.dp2px(
            context,
            ThingTheme.getDimen(if (showCloseButton) DimenType.P3 else DimenType.P8)
        )
        // 标题
        if (hasDialogTitle) {
            titleView.visibility = View.VISIBLE
            titleView.text = dialog.title
            val layoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = titleTopMargin
            // The bottom margin is P4 when a custom view is present and P6 when the title stands
            // alone. When only a message follows, the layout's own margin is kept.
            if (hasDialogCustomView) {
                layoutParams.bottomMargin =
                    ThingThemeUtil.dp2px(context, ThingTheme.getDimen(DimenType.P4))
            } else if (!hasDialogMessage) {
                layoutParams.bottomMargin =
                    ThingThemeUtil.dp2px(context, ThingTheme.getDimen(DimenType.P6))
            }
            titleView.layoutParams = layoutParams
        } else {
            titleView.visibility = View.GONE
        }
        // 自定义自View
        customViewContainer.removeAllViews()
        if (hasDialogCustomView) {
            customViewContainer.addView(dialog.customView)
        }

        // 消息
        messageView.gravity = dialog.messageGravity
        if (hasDialogMessage) {
            messageScrollView.visibility = View.VISIBLE
            messageView.text = dialog.message

            // With a custom view present, the message gets a P2 top margin. When the message is
            // the first text (no title, no custom view), it takes titleTopMargin so it starts
            // where the title would have.
            if (hasDialogCustomView) {
                val layoutParams = messageScrollView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin =
                    ThingThemeUtil.dp2px(context, ThingTheme.getDimen(DimenType.P2))
                messageScrollView.layoutParams = layoutParams
            } else if (!hasDialogTitle) {
                val layoutParams = messageScrollView.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.topMargin = titleTopMargin
                messageScrollView.layoutParams = layoutParams
            }
        } else {
            messageScrollView.visibility = View.GONE
        }

        // 分割线
        val buttonsDivider = contentView.findViewById<View>(R.id.buttonsDivider)
        if (showDivider) {
            buttonsDivider.visibility = View.VISIBLE
        } else {
            buttonsDivider.visibility = View.GONE
        }

        // 底部按钮
        val buttonsLayoutId = getButtonsLayoutId()
        // NO_ID means no button area is added, so the dialog shows only its content.
        if (buttonsLayoutId != NO_ID) {
            val buttonsLayout = LayoutInflater.from(context).inflate(
                buttonsLayoutId,
                contentView,
                false
            )
            // findViewById returns null when the chosen layout lacks a button, hence the ?. calls.
            // The positive button's visibility is left as the layout sets it.
            val positiveButton = buttonsLayout.findViewById<ThingButton>(R.id.positiveButton)
            positiveButton?.text = dialog.positiveButton
            positiveButton?.setOnClickListener {
                // The which argument is 0 for positive, 1 for negative and 2 for neutral. The
                // specific listener runs before the shared onButtonClickListener, and dismissal
                // comes last.
                dialog.onPositiveButtonClickListener?.onClick(dialog, 0)
                dialog.onButtonClickListener?.onClick(dialog, 0)

                dismissOnAction()
            }

            val negativeButton = buttonsLayout.findViewById<ThingButton>(R.id.negativeButton)
            negativeButton?.text = dialog.negativeButton
            negativeButton?.setOnClickListener {
                dialog.onNegativeButtonClickListener?.onClick(dialog, 1)
                dialog.onButtonClickListener?.onClick(dialog, 1)

                dismissOnAction()
            }
            // A layout may include this button even when the dialog gave it no text, so it is
            // hidden here.
            negativeButton?.visibility = if (hasNegativeButton) View.VISIBLE else View.GONE

            val neutralButton = buttonsLayout.findViewById<ThingButton>(R.id.neutralButton)
            neutralButton?.text = dialog.neutralButton
            neutralButton?.setOnClickListener {
                dialog.onNeutralButtonClickListener?.onClick(dialog, 2)
                dialog.onButtonClickListener?.onClick(dialog, 2)

                dismissOnAction()
            }
            neutralButton?.visibility = if (hasNeutralButton) View.VISIBLE else View.GONE

            // 如果有需要的话，设置自定义高度
            val customButtonHeight = customButtonHeightPixels(context)
            // For example, a value of 150 sets every present button's layout height to 150 pixels.
            if (customButtonHeight != NO_ID) {
                positiveButton?.apply {
                    val params = layoutParams
                    params.height = customButtonHeight
                    layoutParams = params
                }
                negativeButton?.apply {
                    val params = layoutParams
                    params.height = customButtonHeight
                    layoutParams = params
                }
                neutralButton?.apply {
                    val params = layoutParams
                    params.height = customButtonHeight
                    layoutParams = params
                }
            }

            // Added last, so the buttons sit after the content and the divider.
            contentView.addView(buttonsLayout)
        }

        return contentView
    }

    /**
     * Button clicks dismiss only when dialog.dismissOnAction is true.
     */
    private fun dismissOnAction() {
        if (dialog.dismissOnAction) {
            dialog.dismiss()
        }
    }
}
