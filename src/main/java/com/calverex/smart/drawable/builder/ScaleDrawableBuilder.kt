/*
 * Wraps the builder's drawable in a ScaleDrawable and sets its starting level, which controls how
 * far the child is shrunk.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.Drawable
import android.graphics.drawable.ScaleDrawable
import android.view.Gravity

class ScaleDrawableBuilder : DrawableWrapperBuilder<ScaleDrawableBuilder>() {

    /**
     * At 10000 the child draws at full size. Width shrinks by width * (10000 - level) * scaleWidth
     * / 10000, so level 5000 with scaleWidth 0.5 removes a quarter. A scale of 0 leaves that axis
     * unscaled, and level 0 hides the child.
     */
    private var level: Int = 10000
    private var scaleGravity: Int = Gravity.CENTER
    private var scaleHeight: Float = 0F
    private var scaleWidth: Float = 0F

    fun level(level: Int): ScaleDrawableBuilder {
        this.level = level
        return this
    }

    fun scaleGravity(gravity: Int): ScaleDrawableBuilder {
        this.scaleGravity = gravity
        return this
    }

    fun scaleHeight(scale: Float): ScaleDrawableBuilder {
        this.scaleHeight = scale
        return this
    }

    fun scaleWidth(scale: Float): ScaleDrawableBuilder {
        this.scaleWidth = scale
        return this
    }

    override fun build(): Drawable {
        val drawable = ScaleDrawable(getDrawable(), scaleGravity, scaleWidth, scaleHeight)
        drawable.level = level
        return drawable
    }
}
