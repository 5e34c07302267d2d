/*
 * Wraps the drawable from DrawableWrapperBuilder in a ClipDrawable that uses the stored gravity
 * and orientation.
 */
package com.calverex.smart.drawable.builder

import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity

class ClipDrawableBuilder : DrawableWrapperBuilder<ClipDrawableBuilder>() {

    override fun build(): Drawable {
        // A drawable must be set before build. Otherwise the !! throws a NullPointerException.
        return ClipDrawable(drawable!!, gravity, clipOrientation)
    }

    private var gravity: Int = Gravity.NO_GRAVITY

    fun gravity(gravity: Int): ClipDrawableBuilder {
        this.gravity = gravity
        return this
    }

    private var clipOrientation: Int = ClipDrawable.HORIZONTAL

    fun clipOrientation(clipOrientation: Int): ClipDrawableBuilder {
        this.clipOrientation = clipOrientation
        return this
    }

}
