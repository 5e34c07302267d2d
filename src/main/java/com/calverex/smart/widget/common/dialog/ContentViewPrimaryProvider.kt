/*
 * Primary-style provider: no close button, a divider is shown, every button gets a fixed height,
 * and the button layout depends on which button texts exist.
 */
package com.calverex.smart.widget.common.dialog

import android.content.Context
import android.view.View.NO_ID

import com.calverex.smart.ThingThemeUtil
import com.calverex.smart.theme.ThingTheme
import com.calverex.smart.uicommoncomponents.R
import com.calverex.smart.widget.common.dialog.api.IThingCommonDialog

/**
 * 新版预览弹窗内容视图提提供者
 *
 */
class ContentViewPrimaryProvider(dialog: IThingCommonDialog) : BaseContentViewProvider(dialog) {
    override val showCloseButton: Boolean = false

    override val showDivider: Boolean = true

    /**
     * T6 height plus 16 dp of padding above and below, converted to pixels. For example, a T6.h of
     * 20 gives dp2px(20 + 32) = dp2px(52).
     */
    override fun customButtonHeightPixels(context: Context): Int {
        // 高度 = T6高度 + 上下padding
        return ThingThemeUtil.dp2px(context, ThingTheme.getDimen("T6.h") + 16 * 2)
    }

    override fun getButtonsLayoutId(): Int {
        // Both negative and neutral give the three-button layout, negative alone gives the
        // two-button layout, and positive alone gives the single layout. With none of these, the
        // result is NO_ID and no button area is shown. A neutral button without a negative one
        // falls through to the single or no-button case.
        return if (hasNegativeButton && hasNeutralButton) {
            R.layout.thing_common_dialog_primary_tripple_buttons_layout
        } else if (hasNegativeButton) {
            R.layout.thing_common_dialog_primary_double_buttons_layout_horizontal
        } else if (hasPositiveButton) {
            R.layout.thing_common_dialog_primary_single_button_layout
        } else {
            NO_ID
        }
    }
}
