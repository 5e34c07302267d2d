/*
 * Declares how a list popover is configured: options given as strings or option objects, an icon
 * with optional tint and visibility, placement relative to an anchor view, the arrow's orientation
 * and side margins, and an item click listener.
 */
package com.calverex.smart.widget.common.popover

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.calverex.smart.widget.common.popover.option.ThingCommonPopoverOption

interface IThingCommonListPopover {

    /**
     * 设置文本选项。
     */
    fun setOptions(options: Array<String>)

    /**
     * 设置文本选项。
     */
    fun setOptions(options: Array<ThingCommonPopoverOption>)

    /**
     * 设置文本选项。
     */
    fun setOptions(options: List<ThingCommonPopoverOption>)

    /**
     * 设置图标。
     */
    fun setIcon(icon: Drawable?)

    /**
     * 设置图标。
     */
    fun setIcon(icon: Drawable?, @ColorInt colorInt: Int)

    /**
     * 设置图标是否显示。
     *
     * @param isShow true 显示，false 隐藏。
     */
    fun setIconVisible(isShow: Boolean)

    /**
     * 设置【Popover】根据【View】的方位。
     */
    fun setArrowDirection(direction: Int)

    /**
     * 设置箭头方向。
     */
    fun setArrowOrientation(towards: Int)

    /**
     * 设置箭头与右侧边距。
     */
    fun setArrowRightMargin(margin: Int)

    /**
     * 设置箭头与左侧边距。
     */
    fun setArrowLeftMargin(margin: Int)

    /**
     * Null is accepted; the listener gets the clicked index and the option as a string.
     */
    fun setItemClickListener(listener: IThingCommonPopoverItemListener?)
}
