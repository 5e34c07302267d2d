/*
 * An option icon holding one drawable, fixed at construction. Each constructor leads to the
 * single-drawable one: resource ids resolve through ContextCompat.getDrawable, and tinted variants
 * pass through TintDrawableUtil first. A null drawable skips tinting and stays null.
 */
package com.calverex.smart.widget.common.popover.option.icon

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.calverex.smart.widget.util.TintDrawableUtil

open class ThingCommonPopoverSimpleOptionIcon : IThingCommonPopoverOptionIcon {

    /**
     * Because this is final, subclasses supply their drawable only through the constructors.
     */
    final override val drawable: Drawable?

    constructor(drawable: Drawable?) {
        this.drawable = drawable
    }

    constructor(drawable: Drawable?, @ColorInt tintColor: Int) : this(
        if (drawable != null) TintDrawableUtil.tintDrawable(
            drawable,
            tintColor
        ) else null
    )

    constructor(context: Context, @DrawableRes drawableResId: Int)
            : this(ContextCompat.getDrawable(context, drawableResId))

    constructor(
        context: Context,
        @DrawableRes drawableResId: Int,
        @ColorInt tintColor: Int
    ) : this(ContextCompat.getDrawable(context, drawableResId), tintColor)
}
