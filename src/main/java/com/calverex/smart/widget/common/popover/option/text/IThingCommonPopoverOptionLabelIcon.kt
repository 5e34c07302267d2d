package com.calverex.smart.widget.common.popover.option.text

import com.calverex.smart.widget.common.popover.option.icon.IThingCommonPopoverOptionIcon

/**
 * 带标签文本的浮层菜单按钮
 *
 * 目前枚举的属性分别包含：
 * 1. 图标
 * 2. 字体大小
 * 3. 字体颜色
 *
 */

interface IThingCommonPopoverOptionLabelIcon : IThingCommonPopoverOptionIcon {

    /**
     * 字体大小，为空时使用默认值
     *
     */
    fun getTextSize(): Float?

    /**
     * 字体颜色，为空时使用默认值
     *
     * @see [android.widget.TextView.setTextColor]
     */
    fun getTextColor(): Int?


}
