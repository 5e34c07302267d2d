/*
 * Wraps the builder's drawable in a RippleDrawable whose mask is a black copy of the content's
 * shape, so the ripple stays inside that shape. The ripple color comes from colorStateList when
 * set, otherwise from color for every state.
 */
package com.calverex.smart.drawable.builder

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.StateSet

class RippleDrawableBuilder : DrawableWrapperBuilder<RippleDrawableBuilder>() {

    /**
     * 涟漪的颜色
     */
    private var color: Int = 0xffba68c8.toInt()

    private var colorStateList: ColorStateList? = null

    /**
     * 涟漪的圆角
     */
    private var radius: Int = -1

    fun color(color: Int): RippleDrawableBuilder {
        this.color = color
        return this
    }

    fun colorStateList(colorStateList: ColorStateList?): RippleDrawableBuilder {
        this.colorStateList = colorStateList
        return this
    }

    fun radius(radius: Int): RippleDrawableBuilder {
        this.radius = radius
        return this
    }

    override fun build(): Drawable {
        // 泛化内容
        val contentDrawable = drawable!!
        // 涟漪颜色
        val csl = colorStateList ?: ColorStateList(arrayOf(StateSet.WILD_CARD), intArrayOf(color))
        // For containers such as a StateListDrawable, the child shown now decides the mask shape.
        var maskDrawable: Drawable =
            if (contentDrawable is DrawableContainer) contentDrawable.current else contentDrawable

        // 遮罩层级
        maskDrawable =
            when (maskDrawable) {
                is ShapeDrawable -> {
                    // The fresh copy is mutated before recoloring so the content keeps its own
                    // paint. Only the mask's alpha counts, so the content itself is the fallback
                    // when there is no constant state.
                    maskDrawable.constantState?.let {
                        (it.newDrawable().mutate() as ShapeDrawable).apply {
                            paint.color = Color.BLACK
                        }
                    } ?: maskDrawable
                }
                is GradientDrawable -> {
                    maskDrawable.constantState?.let {
                        (it.newDrawable().mutate() as GradientDrawable).apply {
                            setColor(Color.BLACK)
                        }
                    } ?: maskDrawable
                }
                else -> {
                    // Other drawables get a black ColorDrawable, which limits the ripple only to
                    // the full bounds.
                    ColorDrawable(Color.BLACK)
                }
            }

        val rippleDrawable = RippleDrawable(csl, contentDrawable, maskDrawable)
        // The default -1 is RippleDrawable.RADIUS_AUTO, so the ripple size then follows the
        // bounds.
        rippleDrawable.setRadius(radius)
        rippleDrawable.invalidateSelf()
        return rippleDrawable
    }
}
