/*
 * Holds the same icon, text size and text color as the plain label icon, plus a nullable bold
 * flag, and each getter returns its value unchanged. Both secondary constructors pass false as the
 * bold flag. The one taking tintColor tints a non-null drawable through TintDrawableUtil and
 * passes null as the text size.
 */
package com.calverex.smart.widget.common.popover.option.text

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import com.calverex.smart.widget.util.TintDrawableUtil

/**
 * [IThingCommonPopoverOptionLabelTextIcon] 的一种标准实现类
 *
 */

class ThingCommonPopoverDefaultOptionLabelTextIcon(
    override val drawable: Drawable?,
    private val textSize: Float?,
    private val textColor: Int?,
    private val isBold: Boolean?,
) : IThingCommonPopoverOptionLabelTextIcon {

    /**
     * 使用此构造函数默认不对 IconDrawable 着色
     *
     */

    @JvmOverloads
    constructor(
        textSize: Float?,
        textColor: Int?,
    ) : this(null, textSize, textColor, false)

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
        // A null drawable skips tinting and stays null.
        TintDrawableUtil.tintDrawable(drawable, tintColor)
    } else null, null, textColor, false)

    override fun getTextSize(): Float? {
        return textSize
    }

    override fun getTextColor(): Int? {
        return textColor
    }

    /**
     * Only the primary constructor can make this null.
     */
    override fun getBoldStyle(): Boolean? {
        return isBold
    }
}
