/*
 * Holds an optional icon drawable, text size and text color for a popover option label, and the
 * getters return them unchanged. One secondary constructor leaves the drawable null. The other
 * tints a non-null drawable with tintColor through TintDrawableUtil and passes null as the text
 * size.
 */
package com.calverex.smart.widget.common.popover.option.text

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.calverex.smart.widget.util.TintDrawableUtil

/**
 * [IThingCommonPopoverOptionLabelIcon] 的一种标准实现类
 *
 */

open class ThingCommonPopoverDefaultOptionLabelIcon(
    override val drawable: Drawable?,
    private val textSize: Float?,
    private val textColor: Int?,
) : IThingCommonPopoverOptionLabelIcon {

    /**
     * 使用此构造函数默认不对 IconDrawable 着色
     *
     */

    @JvmOverloads
    constructor(
        textSize: Float?,
        textColor: Int?,
    ) : this(null, textSize, textColor)

    /**
     * 使用此构造函数默认对 IconDrawable 着色
     *
     */

    @JvmOverloads
    constructor(
        drawable: Drawable?,
        @ColorInt tintColor: Int,
        textColor: Int?,
    ) : this(if (drawable != null) {
        // Tinting runs only when a drawable is given; a null drawable stays null and tintColor
        // goes unused.
        TintDrawableUtil.tintDrawable(drawable, tintColor)
    } else null, null, textColor)


    override fun getTextSize(): Float? = textSize

    override fun getTextColor(): Int? = textColor
}
