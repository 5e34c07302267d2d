/*
 * Guide-style provider: the close button follows the dialog's setting and no divider is shown. The
 * horizontal two-button layout is used only with a negative button, no neutral button and
 * horizontal orientation requested. Otherwise the three-button layout is used, and the base class
 * hides its unused buttons.
 */
package com.calverex.smart.widget.common.dialog

import android.widget.LinearLayout

import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/**
 * 指引弹窗内容视图提提供者
 *
 */
class ContentViewGuideProvider(dialog: IThingCommonDialog) : BaseContentViewProvider(dialog) {

    override val showCloseButton: Boolean = dialog.showCloseButton

    override val showDivider: Boolean = false

    override fun getButtonsLayoutId(): Int {
        return if (hasNegativeButton && !hasNeutralButton && dialog.doubleButtonsOrientation == LinearLayout.HORIZONTAL) {
            R.layout.thing_common_dialog_guide_double_buttons_layout_horizontal
        } else {
            R.layout.thing_common_dialog_guide_tripple_buttons_layout
        }
    }
}
